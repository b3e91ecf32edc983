/*
 * Fills ActivityPicView's background view and its PinchImageView from a view tree. mBackground is
 * looked up as a plain View with no type check, while mImageView must be a PinchImageView. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.caltabex.norletor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.pinch.PinchImageView;

public class ActivityPicView_ViewBinding implements Unbinder {
    private ActivityPicView target;

    public ActivityPicView_ViewBinding(ActivityPicView target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityPicView_ViewBinding(ActivityPicView target, View source) {
        this.target = target;

        target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mImageView'", PinchImageView.class);
    }

    @Override
    public void unbind() {
        ActivityPicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mImageView = null;
    }
}
