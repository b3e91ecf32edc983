package com.caltabex.norletor.music;

/**
 * One playable audio item: an online URL or a downloaded file.
 */
public class Music {
    public int id;
    public String title;
    public String coverPath;
    public String path;
    public String fileName;
    public boolean isBook;
    public Type type;

    public int getId() {
        return id;
    }

    public enum Type {
        ONLINE, LOCAL
    }
}
