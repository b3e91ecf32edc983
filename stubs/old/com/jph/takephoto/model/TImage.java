package com.jph.takephoto.model;

/** Stand-in for TakePhoto's TImage: one picked or taken picture. */
public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
