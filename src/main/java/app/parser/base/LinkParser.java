/*
 * Declares the one call that starts a video lookup for a url.
 */
package app.parser.base;

/**
 * A parser that can be asked for the video behind a link.
 */
public interface LinkParser {
    void requestVideoInfo(String url);
}
