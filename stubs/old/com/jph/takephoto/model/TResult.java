package com.jph.takephoto.model;

import java.util.ArrayList;

/** Stand-in for TakePhoto's TResult: the pictures a pick or capture gave. */
public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        images.add(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
