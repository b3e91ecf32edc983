/*
 * Binds FragmentUpdateInformation's seven views to its fields and sends clicks on the company, job
 * and confirm views to its onClick; unbind reverses this. The three edit texts and the error text
 * view are only looked up and cast. The three clickable views are also kept in this class so that
 * their listeners can be removed later. Each listener is a DebouncingOnClickListener that forwards
 * the clicked view to target.onClick.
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

public class FragmentUpdateInformation_ViewBinding implements Unbinder {
    private FragmentUpdateInformation target;

    private View tvCompanyView;
    private View tvJobView;
    private View rbConfirmView;

    public FragmentUpdateInformation_ViewBinding(final FragmentUpdateInformation target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step; it is used for views that need no
        // listener.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etWxAccount = Utils.findRequiredViewAsType(source, R.id.et_wxaccount, "field 'etWxAccount'", EditText.class);
        // Clickable views are looked up first and cast afterwards, so the same View instance is
        // both stored on the target and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        tvCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onClick'");
        target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
        tvJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentUpdateInformation target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etWxAccount = null;
        target.tvCompany = null;
        target.tvJob = null;
        target.etAddress = null;
        target.tvError = null;
        target.rbConfirm = null;

        // Removing the listeners drops the anonymous listener objects, which hold the fragment as
        // target, so the views no longer point back to it.
        tvCompanyView.setOnClickListener(null);
        tvCompanyView = null;
        tvJobView.setOnClickListener(null);
        tvJobView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
    }
}
