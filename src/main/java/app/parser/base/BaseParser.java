/*
 * Base for link parsers: it holds the callback, the entry being filled and the input url, and
 * offers a helper that pulls the first URL, www link or email out of free text.
 */
package app.parser.base;

import java.util.EnumSet;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

import app.VideoEntite;

public abstract class BaseParser implements LinkParser {
    static public String extractFirstLink(String text) {
        Iterable<LinkSpan> links = LinkExtractor.builder().linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW, LinkType.EMAIL)).build().extractLinks(text);

        // Text with no link makes next() throw NoSuchElementException, so callers must pass text
        // that contains one.
        LinkSpan linkSpan = links.iterator().next();
        return text.substring(linkSpan.getBeginIndex(), linkSpan.getEndIndex());

    }

    public ParserCallback parser = null;
    public VideoEntite videoInfo;
    public String url = "";
}
