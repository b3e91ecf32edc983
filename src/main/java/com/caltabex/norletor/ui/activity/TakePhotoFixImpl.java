package com.caltabex.norletor.ui.activity;

import android.app.Activity;

import com.jph.takephoto.app.TakePhotoImpl;

/**
 * The TakePhoto implementation ActivityTakePhoto binds: the camera or the gallery into the output
 * file, then compressed.
 */
public class TakePhotoFixImpl extends TakePhotoImpl {

    public TakePhotoFixImpl(Activity activity, TakeResultListener listener) {
        super(activity, listener);
    }
}
