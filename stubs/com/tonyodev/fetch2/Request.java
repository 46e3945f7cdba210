package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fetch2's download request: the url to fetch, the file to write, the headers to
 * send. Priority and network type are kept as set; this stand-in runs requests in arrival order
 * on any network.
 */
public class Request {

    private final String url;
    private final String file;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
