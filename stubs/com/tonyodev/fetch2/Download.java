package com.tonyodev.fetch2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Fetch2's download: what the listener is told about one request (id, url, file,
 * tag, progress). Parcelable, as the finished-download notification carries it to ActMainFile.
 */
public class Download implements Parcelable {

    private final int id;
    private final String url;
    private final String file;
    private final String tag;
    private volatile long downloaded;
    /** -1 while the size is unknown. */
    private volatile long total = -1;

    public Download(Request request) {
        // Hashes url and file joined; the library's id is url hash times 31 plus file hash.
        this((request.getUrl() + request.getFile()).hashCode(), request.getUrl(), request.getFile(), null);
    }

    private Download(int id, String url, String file, String tag) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public String getTag() {
        return tag;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        long size = total;
        // Uncapped: a body longer than its stated size reads above 100, where the library caps at
        // 100.
        return size > 0 ? (int) (downloaded * 100 / size) : -1;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(file);
        dest.writeString(tag);
        dest.writeLong(downloaded);
        dest.writeLong(total);
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            Download download = new Download(in.readInt(), in.readString(), in.readString(), in.readString());
            download.downloaded = in.readLong();
            download.total = in.readLong();
            return download;
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
