/*
 * Holds what VideoUtils.readVideoPage extracts from a video page, with null for anything not
 * found; toString prints three fields.
 */
package app.parser;

import org.jsoup.nodes.Document;

public class VideoInfo{
    public String sourceUrl = null;
    public String awemeId = null;
    public String uniqueId = null;
    public String watermarkUrl = null;
    public Document document = null;

    @Override
    public String toString() {
        return "aweme_id:" + awemeId + " uniqueId:" + uniqueId + " whtermarkUrl:" + watermarkUrl;
    }
}
