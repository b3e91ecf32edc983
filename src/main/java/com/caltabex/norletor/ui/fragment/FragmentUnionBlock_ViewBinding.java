/*
 * Wires FragmentUnionBlock's three image views to its fields and its click handler, and undoes
 * that wiring on unbind. The constructor finds each required view in the inflated source, stores
 * it on the target, and keeps its own reference so that unbind can later detach the listener.
 * Unbinding works once only: a second call finds target null and throws.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentUnionBlock_ViewBinding implements Unbinder {
    private FragmentUnionBlock target;

    /**
     * Kept apart from the target's fields because unbind clears those fields first and still needs
     * the views to remove their listeners.
     */
    private View ivImgOneView;
    private View ivImgTwoView;
    private View ivImgThreeView;

    public FragmentUnionBlock_ViewBinding(final FragmentUnionBlock target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the view is missing from the
        // layout or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_img_one, "field 'ivImgOne' and method 'onClick'");
        target.ivImgOne = Utils.castView(view, R.id.iv_img_one, "field 'ivImgOne'", ImageView.class);
        ivImgOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img_two, "field 'ivImgTwo' and method 'onClick'");
        target.ivImgTwo = Utils.castView(view, R.id.iv_img_two, "field 'ivImgTwo'", ImageView.class);
        ivImgTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img_three, "field 'ivImgThree' and method 'onClick'");
        target.ivImgThree = Utils.castView(view, R.id.iv_img_three, "field 'ivImgThree'", ImageView.class);
        ivImgThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentUnionBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at once instead of clearing the
        // fields a second time.
        this.target = null;

        target.ivImgOne = null;
        target.ivImgTwo = null;
        target.ivImgThree = null;

        ivImgOneView.setOnClickListener(null);
        ivImgOneView = null;
        ivImgTwoView.setOnClickListener(null);
        ivImgTwoView = null;
        ivImgThreeView.setOnClickListener(null);
        ivImgThreeView = null;
    }
}
