package com.tencent.liteav.play;

/** Stand-in for the Tencent player's VOD file id. */
public class SuperPlayerVideoId {
    public String fileId;
}
