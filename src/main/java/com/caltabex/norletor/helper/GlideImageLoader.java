/*
 * Adapts the banner library's ImageLoader to XUtils.setNormalImg; each path is cast to String, so
 * any other type throws ClassCastException.
 */
package com.caltabex.norletor.helper;

import android.content.Context;
import android.widget.ImageView;

import com.caltabex.norletor.utils.XUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView){
        XUtils.setNormalImg(imageView, (String) path);
    }
}
