package com.jph.takephoto.compress;

/** Stand-in for TakePhoto's compress options: largest file size in bytes and largest side in pixels. */
public class CompressConfig {
    int maxSize, maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int size) {
            config.maxSize = size;
            return this;
        }

        public Builder setMaxPixel(int pixel) {
            config.maxPixel = pixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
