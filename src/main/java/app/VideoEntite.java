/*
 * Holds one link's state in public fields that callers fill directly or through the setters.
 */
package app;

import java.util.ArrayList;

/**
 * One link on its way to a download: the link given, and once parsed the video's url, label and
 * file name, or the errors met on the way.
 */
public class VideoEntite {
    public String link;
    public String label;
    public String videoUrl;
    public String filename;
    /**
     * Collects each error met, in order, while error holds the single message given to setError.
     */
    public ArrayList<String> errors = new ArrayList<>();
    public String error;

    /**
     * Passed on to the download: extraInfo as its cookie header when set, watermark as is.
     */
    public String extraInfo;
    /**
     * Stays 1 unless a caller changes it.
     */
    public int watermark = 1;

    public void addError(String message) {
        errors.add(message);
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
