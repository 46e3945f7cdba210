/*
 * Flattens a nested KmAweme into strings and a float time, then exports them as a map keyed by
 * strings. From each URL list, the copying constructor keeps only the first entry. The no-argument
 * constructor leaves every field null or 0 for the caller to fill.
 */
package com.tiktok.downloader.treding2.item;

import java.util.HashMap;
import java.util.Map;

public class KmAwemeForUpload{
    public String aweme_id;
    public String desc;
    public float create_time;
    public String author_nickname;
    public String author_unique_id;
    public String video_origin_cover_url_list;
    public String video_play_addr_uri;
    public String music_play_url_url_list;

    public float getCreate_time() {
        return create_time;
    }

    public String getAuthor_nickname() {
        return author_nickname;
    }

    public String getAuthor_unique_id() {
        return author_unique_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getMusic_play_url_url_list() {
        return music_play_url_url_list;
    }

    public String getVideo_origin_cover_url_list() {
        return video_origin_cover_url_list;
    }

    public String getAweme_id() {
        return aweme_id;
    }

    public String getvideo_play_addr_uri() {
        return video_play_addr_uri;
    }

    /**
     * Needs a non-null author, video, music, origin_cover, play_addr and play_url, and a non-empty
     * cover list. Without any of them this throws before the remaining fields are set.
     */
    public KmAwemeForUpload(KmAweme kmAweme) {
        aweme_id = kmAweme.aweme_id;
        desc = kmAweme.desc;
        create_time = kmAweme.create_time;
        author_nickname = kmAweme.author.nickname;
        author_unique_id = kmAweme.author.unique_id;
        video_origin_cover_url_list = kmAweme.video.origin_cover.url_list.get(0);
        video_play_addr_uri = kmAweme.video.play_addr.uri;
        // Guards only the music list: when it is empty, music_play_url_url_list stays null.
        if(kmAweme.music.play_url.url_list.size() >0){
        music_play_url_url_list = kmAweme.music.play_url.url_list.get(0);
        }
    }

    public KmAwemeForUpload() {

    }

    /**
     * Builds a new HashMap on each call. Null fields become null values, and create_time is boxed
     * into a Float.
     */
    public Map<String, Object> toMap(){
        Map<String, Object> result = new HashMap<>();
        result.put("aweme_id",aweme_id);
        result.put("desc", desc);
        result.put("create_time",create_time);
        result.put("author_nickname",author_nickname);
        result.put("author_unique_id",author_unique_id);
        result.put("video_origin_cover_url_list",video_origin_cover_url_list);
        // This key differs from the field name: the play address uri is stored under
        // video_play_addr_url_list.
        result.put("video_play_addr_url_list",video_play_addr_uri);
        result.put("music_play_url_url_list",music_play_url_url_list);
        return result;
    }
}
