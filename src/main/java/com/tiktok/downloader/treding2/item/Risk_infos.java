/*
 * Holds a content string, three boolean flags and a float type, each with a getter and setter. The
 * boolean getters use the get prefix rather than is. Because every field is public, callers may
 * read and write them directly, bypassing the accessors.
 */
package com.tiktok.downloader.treding2.item;

public class Risk_infos {
    public String content;
    public boolean risk_sink;
    public float type;
    public boolean vote;
    public boolean warn;

    public String getContent() {
        return content;
    }

    public boolean getRisk_sink() {
        return risk_sink;
    }

    public float getType() {
        return type;
    }

    public boolean getVote() {
        return vote;
    }

    public boolean getWarn() {
        return warn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRisk_sink(boolean risk_sink) {
        this.risk_sink = risk_sink;
    }

    public void setType(float type) {
        this.type = type;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
    }
}
