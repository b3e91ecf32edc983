/*
 * Assigns FragmentRegister's views from the inflated layout and routes clicks on the send-code,
 * register, company and city views to its onClick. Every lookup is required, so an absent or
 * wrongly typed view fails during construction. unbind reverses all of it and may run only once.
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

public class FragmentRegister_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks bindings already cleared.
     */
    private FragmentRegister target;

    /**
     * This and the next three fields each keep one clickable view, so unbind can detach its
     * listener.
     */
    private View view2131298120;

    private View view2131297595;

    private View view2131297991;

    private View view2131297988;

    /**
     * For each clickable view, the same View is cast into the target field and also kept in a
     * field here. Its debouncing listener forwards the click to target.onClick, which switches on
     * the view id.
     */
    public FragmentRegister_ViewBinding(final FragmentRegister target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The description names both the field and the method; it is used in the error raised when
        // the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131298120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_register, "field 'rbRegister' and method 'onClick'");
        target.rbRegister = Utils.castView(view, R.id.rb_register, "field 'rbRegister'", RoundButton.class);
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        view2131297991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'city' and method 'onClick'");
        target.city = Utils.castView(view, R.id.tv_city, "field 'city'", TextView.class);
        view2131297988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentRegister target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etPass = null;
        target.rbRegister = null;
        target.etUsername = null;
        target.tvCompany = null;
        target.tvError = null;
        target.city = null;

        // The listeners call back into the fragment, so they are detached along with the
        // references to the views.
        view2131298120.setOnClickListener(null);
        view2131298120 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131297991.setOnClickListener(null);
        view2131297991 = null;
        view2131297988.setOnClickListener(null);
        view2131297988 = null;
    }
}
