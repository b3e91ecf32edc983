/*
 * Lets the user change the login password through three fields (old password, new password and its
 * confirmation), an error line and a confirm button. Once the fragment is first visible, a watcher
 * on each field reruns checkPwd. checkPwd sets the error text and enables the button only when all
 * three fields pass the same check and the new password equals the confirmation. Tapping the
 * button sends the old and new passwords through Api.changePwd, and on success it shows the
 * returned message and closes.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.ChangePwdReqeust;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

@c(a = R.layout.fragment_change_pwd)
public class FragmentChangePwd extends FragmentBind {


    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pass_confirm)
    EditText etNewPassConfirm;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;


    /**
     * The watchers are attached only here, on first visibility, so the button keeps the state it
     * has from the layout until the user first edits a field.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        XUtils.showSoftInput(activity(), etOldPwd);
        etOldPwd.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPwd();
            }
        });

        etNewPwd.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPwd();
            }
        });

        etNewPassConfirm.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPwd();
            }
        });
    }

    /**
     * Runs after every edit to any of the three fields, which gives three outcomes. If any field
     * fails the q.b check, the error is cleared and the button disabled. If all pass but the new
     * password and the confirmation differ, the mismatch text is shown and the button disabled.
     * Otherwise the error is cleared and the button enabled.
     */
    public void checkPwd() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etNewPassConfirm.getText().toString();

        if (q.b(oldPwd) && q.b(newPwd) && q.b(confirmPwd)) {
            if (!q.a((CharSequence) newPwd, (CharSequence) confirmPwd)) {
                // The text tells the user that the two new passwords do not match.
                d.a(tvError, "两次密码不一致");
                rbConfirm.setEnabled(false);
            } else {
                d.a(tvError, "");
                rbConfirm.setEnabled(true);
            }
        } else {
            d.a(tvError, "");
            rbConfirm.setEnabled(false);
        }
    }

    @Override
    public String bindTitleBarText() {
        return "修改登录密码";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @OnClick(R.id.rb_confirm)
    public void onClick() {
        // Only the old and new passwords go with the request; checkPwd has already compared the
        // confirmation with the new password before the button could be enabled.
        Api.get().changePwd(new ChangePwdReqeust(getHttpTaskKey()
                , etOldPwd.getText().toString()
                , etNewPwd.getText().toString()), new f<String>() {
            @Override
            public void onStart() {
                // Disabling the button in onStart and enabling it again in onFinish stops a second
                // tap from sending another request while one is running.
                rbConfirm.setEnabled(false);

            }

            @Override
            public void onFinish() {
                rbConfirm.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                // The server's message appears in the same error line that checkPwd writes, and it
                // stays there until the next edit reruns checkPwd.
                d.a(tvError, msg);
            }

            @Override
            public void onSuccess(String s) {
                shortToast(s);
                // Closes the screen once the returned message has been shown.
                finish();
            }
        });
    }
}
