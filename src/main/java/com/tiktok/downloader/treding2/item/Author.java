/*
 * Holds a post author's nickname, unique id, language, an Avatar thumbnail and a float status. It
 * also nests a non-static Share_info class with eleven share fields, each with one getter and one
 * setter. Because that class is an inner class, it can only be created through an existing Author
 * instance. It is a separate type from the top-level item.Share_info, which has fewer text fields
 * plus an Avatar QR code.
 */
package com.tiktok.downloader.treding2.item;

public class Author {

    public String nickname;
    public String unique_id;
    public String language;
    /**
     * Reuses Avatar as a wrapper for a list of URLs; it stays null until assigned, because the
     * constructor does not set it.
     */
    public Avatar avatar_thumb;
    public float status;
    /**
     * Leaves every field at its default: all references are null and status is 0.
     */
    public Author(){

    }

    /**
     * Only Author code, or code in the same package that holds an Author, can create this class.
     * Its fields are public, so callers can skip the accessors.
     */
    class Share_info{
        public String share_desc;
        public String share_link_desc;
        public String share_quote;
        /**
         * Stored as a float, so a setter call with any number is accepted, not just 0 or 1.
         */
        public float bool_persist;
        public String share_signature_desc;
        public String share_signature_url;
        public String share_title;
        public String share_title_myself;
        public String share_title_other;
        public String share_url;
        public String share_weibo_desc;
        public Share_info(){

        }

        public float getBool_persist() {
            return bool_persist;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_link_desc() {
            return share_link_desc;
        }

        public String getShare_quote() {
            return share_quote;
        }

        public String getShare_signature_desc() {
            return share_signature_desc;
        }

        public String getShare_signature_url() {
            return share_signature_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_title_myself() {
            return share_title_myself;
        }

        public String getShare_title_other() {
            return share_title_other;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_weibo_desc() {
            return share_weibo_desc;
        }

        public void setBool_persist(float bool_persist) {
            this.bool_persist = bool_persist;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public void setShare_link_desc(String share_link_desc) {
            this.share_link_desc = share_link_desc;
        }

        public void setShare_quote(String share_quote) {
            this.share_quote = share_quote;
        }

        public void setShare_signature_desc(String share_signature_desc) {
            this.share_signature_desc = share_signature_desc;
        }

        public void setShare_signature_url(String share_signature_url) {
            this.share_signature_url = share_signature_url;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_title_myself(String share_title_myself) {
            this.share_title_myself = share_title_myself;
        }

        public void setShare_title_other(String share_title_other) {
            this.share_title_other = share_title_other;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_weibo_desc(String share_weibo_desc) {
            this.share_weibo_desc = share_weibo_desc;
        }
    }
}
