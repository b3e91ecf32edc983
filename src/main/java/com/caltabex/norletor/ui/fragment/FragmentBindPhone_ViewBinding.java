/*
 * Fills FragmentBindPhone's eight view fields from the root view, and sends clicks on the back,
 * send-code and submit views to its onClick through debouncing listeners. unbind clears those
 * fields, removes the listeners and drops the kept views, and may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentBindPhone_ViewBinding implements Unbinder {
    private FragmentBindPhone target;

    private View rbBackView;
    private View tvSendCodeView;
    private View rbLoginView;

    public FragmentBindPhone_ViewBinding(final FragmentBindPhone target, View source) {
        this.target = target;

        // viewTop is kept as a plain View, so no cast is needed.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        View view;
        // Each clickable view is looked up once, cast for its field, and also kept here so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.rb_login_out, "field 'rbBack' and method 'onClick'");
        target.rbBack = Utils.castView(view, R.id.rb_login_out, "field 'rbBack'", TextView.class);
        rbBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before passing the
        // click on to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onClick'");
        // The submit view must be a RoundButton, otherwise castView throws.
        target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
        rbLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentBindPhone target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.rbBack = null;
        target.etMobile = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etPass = null;
        target.rbLogin = null;
        target.tvError = null;

        // Removing the listeners stops the views from keeping references to the cleared fragment
        // through this binding.
        rbBackView.setOnClickListener(null);
        rbBackView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        rbLoginView.setOnClickListener(null);
        rbLoginView = null;
    }
}
