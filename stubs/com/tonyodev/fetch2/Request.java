package com.tonyodev.fetch2;

import c.g.a.l;
import c.g.a.m;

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
    private m priority = m.NORMAL;
    private l networkType = l.ALL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void a(m priority) {
        this.priority = priority;
    }

    public void a(String name, String value) {
        headers.put(name, value);
    }

    public void a(l networkType) {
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
