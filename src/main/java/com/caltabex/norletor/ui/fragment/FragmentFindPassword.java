/*
 * Runs a password-reset form with mobile, SMS code and new-password fields. Text watchers
 * re-evaluate the send-code button when the mobile changes, and the confirm button when the code
 * or password changes. Tapping send-code opens an SMS verification dialog, and an EventBus event
 * keyed "FindPassWard" then starts the countdown on the send button. Confirm sends
 * mRegisterReqeust to resetPwd; a failure message appears in tvError, and success shows a toast
 * and closes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.RegisterRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.ui.dialog.SmsVerificationDialog;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_find_password)
public class FragmentFindPassword extends FragmentBind {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;

    /**
     * Non-null while a dialog is open; handleEvent resets it to null so the next tap can open a
     * fresh dialog.
     */
    private SmsVerificationDialog smsVDialog;

    private SmsCodeHelper mSmsHelperFind;
    /**
     * Created once, when the fragment is constructed; its tel, password and code are filled only
     * by changeConfirmButton.
     */
    private RegisterRequest mRegisterReqeust = new RegisterRequest(getHttpTaskKey());

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Binds the countdown to tvSendCode, which shows the given text when idle; start is called
        // from handleEvent.
        mSmsHelperFind = SmsCodeHelper.getConfig()
                .setView(tvSendCode)
                .setNormalText("获取验证码")
                .setCallBack(new OnSmsCodeCallBack() {
                    public void onTick(TextView view, long millisUntilFinished) {
                        view.setTextColor(s.c(R.color.c_cfcfcf));
                        // Whole seconds by integer division; 59400 ms shows as "59s".
                        d.a(view, String.format("%ds", millisUntilFinished / 1000));
                    }
                })
                .create();
        etMobile.addTextChangedListener(new XTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeSendCodeButton();
            }
        });
        etCode.addTextChangedListener(new XTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeConfirmButton();
            }
        });
        etPass.addTextChangedListener(new XTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeConfirmButton();
            }
        });
        XUtils.showSoftInput(activity(), etMobile);
    }

    public void changeConfirmButton() {
        // The request fields are copied only when all three checks pass, so confirm sends the
        // values from the last edit that passed them.
        if (q.e(etMobile.getText().toString().trim()) && q.b(etCode.getText().toString()) && q.b(etPass.getText().toString())) {
            mRegisterReqeust.tel = etMobile.getText().toString();
            mRegisterReqeust.password = etPass.getText().toString();
            mRegisterReqeust.code = etCode.getText().toString();
            d.b(rbConfirm, true);
        } else {
            d.b(rbConfirm, false);
        }
    }

    private void showError(String error) {
        d.b(tvError);
        d.a(tvError, error);
    }

    public void changeSendCodeButton() {
        if (checkMobile()) {
            d.b(tvSendCode, true);
            tvSendCode.setTextColor(s.c(R.color.app));
        } else {
            d.b(tvSendCode, false);
            tvSendCode.setTextColor(s.c(R.color.c_959596));
        }
    }

    /**
     * Both checks run on the untrimmed text.
     */
    private boolean checkMobile() {
        String reg = etMobile.getText().toString();
        return q.b(reg) && q.e(reg);
    }

    @Override
    @OnClick({R.id.tv_send_code, R.id.rb_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // An empty number stops the flow with a toast before any dialog is built.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    e.a().a("请输入手机号");
                    return;
                }
                showVerificationDialog();
                break;
            case R.id.rb_confirm:
                // Sends the request exactly as changeConfirmButton last filled it; loading is
                // shown in onStart and dismissed in onFinish.
                Api.get().resetPwd(mRegisterReqeust, new f<String>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    public void onFinish() {
                        dismissLoading();
                    }

                    public void onError(int code, String message) {
                        showError(message);
                    }

                    public void onSuccess(String s) {
                        shortToast(s);
                        finish();
                    }
                });
                break;
        }
    }

    private void showVerificationDialog() {
        // Guards against stacking dialogs when send-code is tapped repeatedly; the "FindPassWard"
        // tag passed here is the key handleEvent matches.
        if (smsVDialog == null) {
            smsVDialog = new SmsVerificationDialog(activity());
            smsVDialog.setTelphone(etMobile.getText().toString(), "FindPassWard");
            smsVDialog.show(getChildFragmentManager(),"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Loading is dismissed for every event, matched or not.
        dismissLoading();
        if (event.b.equals("FindPassWard")) {
            // A successful verification starts the countdown; closing the slider instead only
            // re-evaluates the send button.
            mSmsHelperFind.start();
            smsVDialog = null;
        } else if (event.b.equals("CLOSE_SLIDER_WB")) {
            smsVDialog = null;
            changeSendCodeButton();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the countdown helper before the view is torn down.
        mSmsHelperFind.onDestory();
        super.onDestroyView();
    }

    /**
     * This and the overrides below turn on the title bar with a back button and the "找回密码" title.
     */
    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "找回密码";
    }
}
