package com.tencent.liteav.play;

/** Stand-in for the Tencent player's model: a URL or a VOD file id of an app. */
public class SuperPlayerModel {
    public int appId;
    public String title;
    public String url;
    public SuperPlayerVideoId videoId;
}
