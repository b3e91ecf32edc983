/*
 * Connects ReplayDettRoomActivity's @BindView fields and its exit click handler to views found
 * under a root view, and undoes this in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup goes through Utils.findRequired..., which throws
 * if the id is absent or the view has the wrong type, so a layout missing any of these ids fails
 * as soon as binding runs.
 */
package com.caltabex.norletor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.tencent.liteav.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReplayDettRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that was already
     * released.
     */
    private ReplayDettRoomActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View exitView;

    public ReplayDettRoomActivity_ViewBinding(ReplayDettRoomActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReplayDettRoomActivity_ViewBinding(final ReplayDettRoomActivity target, View source) {
        this.target = target;

        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", FrameLayout.class);
        target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'mSuperPlayerView'", SuperPlayerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
        exitView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, then
        // forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReplayDettRoomActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so the activity's view fields cannot
        // be reached through this binding afterwards.
        this.target = null;

        target.barLayout = null;
        target.mSuperPlayerView = null;
        target.tabLayout = null;
        target.title = null;
        target.vp = null;

        exitView.setOnClickListener(null);
        exitView = null;
    }


}
