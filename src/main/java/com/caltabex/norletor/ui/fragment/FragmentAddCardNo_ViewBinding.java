/*
 * Binds FragmentAddCardNo's list, input field and submit button from its layout into the
 * fragment's fields, and routes submit-button clicks to the fragment's onClick. unbind reverses
 * all of this and may only run once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentAddCardNo_ViewBinding implements Unbinder {
    private FragmentAddCardNo target;

    private View rbSubmitView;

    public FragmentAddCardNo_ViewBinding(final FragmentAddCardNo target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        // One lookup serves both as the rbSubmit field and as the click target, so the view is
        // kept in rbSubmitView for unbind.
        view = Utils.findRequiredView(source, R.id.rb_submit, "field 'rbSubmit' and method 'onClick'");
        target.rbSubmit = Utils.castView(view, R.id.rb_submit, "field 'rbSubmit'", RoundButton.class);
        rbSubmitView = view;
        // ButterKnife's debouncing listener drops clicks that follow too closely on another, which
        // limits repeated lookups from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentAddCardNo target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.etContent = null;
        target.rbSubmit = null;

        // The listener is removed so the button no longer holds a reference to the fragment.
        rbSubmitView.setOnClickListener(null);
        rbSubmitView = null;
    }
}
