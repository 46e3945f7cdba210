/*
 * Serializable, mutable record of one download's name, path, id, image, progress, status, list
 * position and watermark flag, with a toString that joins the fields into one line.
 */
package app.download;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    public String name;
    public String path;
    public String id;
    public String image;

    public String extraInfo;

    public int progress;
    public int status;
    public int position;
    public String downloadPerSize;
    public String ink;


    /**
     * Set by the field initializer, so both constructors leave watermark at 1.
     */
    public int watermark = 1;

    public DownloadInfo(String id, String name, String image, String ink) {
        this.name = name;
        this.id = id;
        this.image = image;
        this.ink = ink;
    }


    @Override
    public String toString() {
        // Each field is appended as "  label:value"; extraInfo is left out, and position is
        // labelled mPosition.
        String results = "";

        results +="  name:" + name;
        results +="  path:" + path;
        results +="  id:" + id;
        results +="  mPosition:" + position;
        results +="  image:" + image;
        results +="  ink:" + ink;
        results +="  progress:" + progress;
        results +="  downloadPerSize:" + downloadPerSize;
        results +="  status:" + status;
        results +="  watermark:" + watermark;
        return results;
    }

    public DownloadInfo() {
        super();
    }


}
