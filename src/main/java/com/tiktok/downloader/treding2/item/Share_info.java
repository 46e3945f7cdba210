/*
 * Top-level share data: title and description strings, a share URL, and a QR code held as an
 * Avatar.
 */
package com.tiktok.downloader.treding2.item;

public class Share_info {
    public String share_desc;
    public String share_title;
    public String share_title_myself;
    public String share_title_other;
    public String share_url;
    public String share_weibo_desc;
    public Avatar share_qrcode_url;
    public Share_info(){

    }
}
