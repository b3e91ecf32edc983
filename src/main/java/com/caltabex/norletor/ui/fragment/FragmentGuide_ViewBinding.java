/*
 * Binds a FragmentGuide's image and layout fields to views in the inflated source layout, and
 * sends clicks on two more views to the fragment's single onClick. The constructor does all
 * lookups and listener wiring; unbind() reverses them and may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentGuide_ViewBinding implements Unbinder {
    private FragmentGuide target;

    /**
     * Kept only so unbind() can detach the listeners, since the fragment has no fields for these
     * two views.
     */
    private View rbSkipView;
    private View tvUserXieyiView;

    public FragmentGuide_ViewBinding(final FragmentGuide target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.rb_skip, "method 'onClick'");
        rbSkipView = view;
        // Both listeners forward the clicked view to the same onClick, so onClick has to tell the
        // two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "method 'onClick'");
        tvUserXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentGuide target = this.target;
        if (target == null) {
            // this.target is cleared on the first call, so a second unbind() fails here instead of
            // nulling an already-released fragment.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImg = null;
        target.llLast = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment through the
        // views.
        rbSkipView.setOnClickListener(null);
        rbSkipView = null;
        tvUserXieyiView.setOnClickListener(null);
        tvUserXieyiView = null;
    }
}
