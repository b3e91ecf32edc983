package com.jph.takephoto.model;

/** Stand-in for TakePhoto's crop options (aspect and which cropper). */
public class CropOptions {
    /**
     * No getters are given, unlike the real class, so these values can't be read.
     */
    int aspectX, aspectY;
    boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int x) {
            options.aspectX = x;
            return this;
        }

        public Builder setAspectY(int y) {
            options.aspectY = y;
            return this;
        }

        public Builder setWithOwnCrop(boolean own) {
            options.withOwnCrop = own;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
