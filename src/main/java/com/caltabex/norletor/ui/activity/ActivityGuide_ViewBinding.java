/*
 * Fills ActivityGuide's pager and its three indicator ImageViews from a view tree, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that tree.
 * Utils.findRequiredViewAsType throws if an id is missing or if the view found is not of the
 * expected type.
 */
package com.caltabex.norletor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class ActivityGuide_ViewBinding implements Unbinder {
    private ActivityGuide target;

    public ActivityGuide_ViewBinding(ActivityGuide target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityGuide_ViewBinding(ActivityGuide target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_items, "field 'mViewPager'", ViewPager.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityGuide target = this.target;
        // Unbinding works only once. target is nulled before the fields are cleared, so a second
        // call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
    }
}
