/*
 * Declares the two notices a parse sends: when it starts, and when it fails.
 */
package app.parser.base;

import app.VideoEntite;

/**
 * Told when a parse of a link starts and when it ends without a video url.
 */
public interface ParserCallback {
    void onParseStarted(VideoEntite info);

    void onParseFailed(VideoEntite info);
}
