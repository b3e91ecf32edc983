package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

/**
 * Stand-in for the banner 1.4 ImageLoader (loads one path into an ImageView), as an image adapter
 * of the served banner 2.2.2: Banner.setAdapter takes it and Banner.setDatas gives it the paths.
 */
public abstract class ImageLoader extends BannerImageAdapter<Object> {

    public ImageLoader() {
        super(null);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    @Override
    public void onBindView(BannerImageHolder holder, Object path, int position, int size) {
        displayImage(holder.imageView.getContext(), path, holder.imageView);
    }
}
