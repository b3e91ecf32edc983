/*
 * Binds FragmentOnLineMeetingUserInfo's layout to it with ButterKnife: the constructor looks up
 * each required view in source, stores eight of them in the fragment's fields and attaches click
 * listeners that forward to four fragment methods. unbind undoes this by nulling the fragment
 * fields and detaching every listener. The constructor has to run before unbind, and unbind can
 * run only once per instance because it clears target as its first step.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentOnLineMeetingUserInfo_ViewBinding implements Unbinder {
    private FragmentOnLineMeetingUserInfo target;

    /**
     * These four fields hold the clickable views so unbind can detach their listeners. card_write
     * and card_select are never stored on the fragment, so these fields are the only references to
     * them here.
     */
    private View view2131297566;
    private View view2131297642;
    private View view2131296513;
    private View view2131296510;

    public FragmentOnLineMeetingUserInfo_ViewBinding(final FragmentOnLineMeetingUserInfo target, View source) {
        this.target = target;

        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        View view;
        // One lookup serves both the rbAction field and the onClick handler. The description
        // string names both so a missing view produces a clear exception message.
        view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
        target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
        view2131297566 = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
        // handled, so onClick is not fired twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'rlUserInfo'");
        target.rlUserInfo = Utils.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
        view2131297642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlUserInfo();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        // Only a click handler is bound here, with no fragment field, so the view is kept solely
        // in view2131296513.
        view = Utils.findRequiredView(source, R.id.card_write, "method 'cardWrite'");
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardWrite();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_select, "method 'cardSelect'");
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardSelect();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentOnLineMeetingUserInfo target = this.target;
        // target doubles as a bound/unbound flag, so a second unbind throws instead of quietly
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSelect = null;
        target.rbAction = null;
        target.rlUserInfo = null;
        target.tv_name = null;
        target.tv_changci = null;
        target.tv_user = null;
        target.tv_address = null;
        target.tv_email = null;

        // Each listener captures target, so it is removed before the reference is dropped; the
        // view then no longer points back to the fragment.
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297642.setOnClickListener(null);
        view2131297642 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
    }
}
