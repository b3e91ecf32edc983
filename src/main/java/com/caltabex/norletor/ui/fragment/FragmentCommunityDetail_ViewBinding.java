/*
 * Binds the views of FragmentCommunityDetail: the constructor looks up each view by id in the
 * given root and stores it in the fragment's matching field, cast to the declared type where one
 * is given. unbind clears those fields again, so the fragment no longer holds the views.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCommunityDetail_ViewBinding implements Unbinder {
    private FragmentCommunityDetail target;

    /**
     * Every lookup is required, so a missing id or a wrong view type fails here instead of leaving
     * a null field.
     */
    public FragmentCommunityDetail_ViewBinding(FragmentCommunityDetail target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
        target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvSendPost = Utils.findRequiredViewAsType(source, R.id.tv_send_post, "field 'tvSendPost'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentCommunityDetail target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.emptyView = null;
        target.viewPager = null;
        target.tvExit = null;
        target.tvSendPost = null;
        target.llRoot = null;
        target.llBottom = null;
    }
}
