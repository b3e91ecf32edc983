/*
 * Shows a security-settings screen with a single clickable row, ll_pass, which opens the
 * change-password page. The title bar is shown with a back button.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_user_account_safe)
public class FragmentAccountSafe extends FragmentBind {

    @Override
    @OnClick(R.id.ll_pass)
    public void onClick(View view) {
        // Only ll_pass is wired by @OnClick, so this switch has one case. Adding a row means
        // adding its id both to the annotation and as a case here.
        switch (view.getId()) {
            case R.id.ll_pass:
                RouterHelper.startChangePass(activity());
                break;
        }
    }

    @Override
    public String bindTitleBarText() {
        return "安全设置";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
