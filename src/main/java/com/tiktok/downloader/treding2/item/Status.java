/*
 * Per-item state flags covering deletion, sharing, commenting, visibility and review, plus
 * download_status, reviewed and public_status as floats. All of them default to false or 0.
 */
package com.tiktok.downloader.treding2.item;

public class Status {
    public String aweme_id;
    public float download_status;
    public boolean is_delete;
    public boolean allow_share;
    public boolean allow_comment;
    public boolean with_goods;
    public boolean is_prohibited;
    public boolean self_see;
    public boolean with_fusion_goods;
    public boolean is_public;
    public boolean in_reviewing;
    public float reviewed;
    public float public_status;
    public Status(){

    }
}
