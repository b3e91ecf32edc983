/*
 * Phone-binding screen. Three text watchers copy mobile, code and password into one shared
 * RegisterRequest, and re-check the send-code and submit buttons after every edit. Tapping send
 * code opens an SMS verification dialog when checkMobile passes; an EventBus event later either
 * starts the countdown or resets the button. Submitting sends the request through Api.bindPhone,
 * then fetches user info and closes the screen; a failure at either step shows its message in
 * tvError. The "Source" bundle extra selects the back button's label.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.RegisterRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.dialog.SmsVerificationDialog;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.JPushUtils;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_bind_phone)
public class FragmentBindPhone extends FragmentBind {
    private SmsCodeHelper mSmsHelper;
    /**
     * Read from the "Source" extra; onFirstUserVisible switches on it, and a null value would make
     * that String switch throw NullPointerException.
     */
    private String source;
    /**
     * Created at field initialisation with getHttpTaskKey(). The watchers fill tel, code and
     * password, changeRegisterButton sets registrationId, and this same instance is sent on
     * submit.
     */
    private RegisterRequest mRegisterReqeust = new RegisterRequest(getHttpTaskKey());
    /**
     * Non-null while a dialog opened here is pending; showVerificationDialog will not open
     * another, and handleEvent clears it.
     */
    private SmsVerificationDialog smsVDialog;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rb_login_out)
    TextView rbBack;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pass)
    EditText etPass;

    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        source = bundle.getString("Source");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ImmersionBar.setStatusBarView(activity(), viewTop);
        XUtils.showSoftInput(activity(), etMobile);

        // onTick turns milliseconds into whole seconds before passing them to d.a; for example,
        // 59,500 ms gives "59s". onFinish re-runs changeSendCodeButton so the button matches the
        // number currently entered.
        mSmsHelper = SmsCodeHelper.getConfig()
                .setView(tvSendCode)
                .setNormalText("获取验证码")
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onTick(TextView v, long millisUntilFinished) {
                        v.setTextColor(s.c(R.color.c_cfcfcf));
                        d.a(v, String.format("%ds", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish(TextView v) {
                        super.onFinish(v);
                        changeSendCodeButton();
                    }
                })
                .create();

        // Each watcher stores its text on the request and re-checks the submit button; the mobile
        // watcher also re-checks the send-code button first.
        etMobile.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                changeSendCodeButton();
                mRegisterReqeust.tel = s.toString();
                changeRegisterButton();
            }
        });
        etCode.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRegisterReqeust.code = s.toString();
                changeRegisterButton();
            }
        });
        etPass.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRegisterReqeust.password = s.toString();
                changeRegisterButton();
            }
        });

        // Only these two sources change the back label; any other value keeps the layout's own
        // text.
        switch (source) {
            case "ThirdBindPhone":
                d.a(rbBack, "退出登录");
                break;
            case "UserBindPhone":
                d.a(rbBack, "返回");
                break;
        }
    }

    /**
     * Used for failures from both the bind request and the follow-up user-info request.
     */
    private void showError(String errorMsg) {
        d.b(tvError);
        d.a(tvError, errorMsg);
    }

    @Override
    @OnClick({R.id.rb_login_out, R.id.tv_send_code,R.id.rb_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_login_out:
                // Both back labels lead to the same action.
                finish();
                break;
            case R.id.tv_send_code:
                // The dialog opens only when checkMobile passes; the countdown itself starts
                // later, in handleEvent.
                if (checkMobile()) {
                    showVerificationDialog();
                }
                break;
            case R.id.rb_login:
                // On success a second request fetches user info, and the loading indicator stays
                // up until that call ends; only its success closes the screen.
                Api.get().bindPhone(mRegisterReqeust, new f<String>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        dismissLoading();
                        showError(error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onError(int errorCode, String error) {
                                dismissLoading();
                                showError(error);
                            }

                            @Override
                            public void onSuccess(UserBean result) {
                                dismissLoading();
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Passes true or false to d.b according to checkMobile, with the app colour when it passes and
     * c_959596 when it does not.
     */
    public void changeSendCodeButton() {
        if (checkMobile()) {
            d.b(tvSendCode, true);
            tvSendCode.setTextColor(s.c(R.color.app));
        } else {
            d.b(tvSendCode, false);
            tvSendCode.setTextColor(s.c(R.color.c_959596));
        }
    }

    public void changeRegisterButton() {
        // tel is read from the request, while code and password are read from their fields;
        // registrationId is taken from JPushUtils each time all three checks pass.
        if (q.e(mRegisterReqeust.tel) && q.b(etCode.getText().toString()) && q.b(etPass.getText().toString())) {
            mRegisterReqeust.registrationId = JPushUtils.getClientId();
            d.b(rbLogin, true);
        } else {
            d.b(rbLogin, false);
        }
    }

    private boolean checkMobile() {
        String et = etMobile.getText().toString();
        // Both q.b and q.e must hold for the current mobile text.
        return q.b(et) && q.e(et);
    }

    private void showVerificationDialog() {
        // While the field is non-null, further taps do nothing until handleEvent clears it.
        if (smsVDialog == null) {
            smsVDialog = new SmsVerificationDialog(activity());
            // The "BindPhone" tag is the same string that handleEvent compares event.b against.
            smsVDialog.setTelphone(etMobile.getText().toString(), "BindPhone");
            smsVDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * 消息订阅者处理消息
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Every event dismisses loading first. "BindPhone" starts the countdown and drops the
        // dialog reference; "CLOSE_SLIDER_WB" drops it and re-checks the button; any other value
        // does nothing more.
        dismissLoading();
        if (event.b.equals("BindPhone")) {
            mSmsHelper.start();
            smsVDialog = null;
        } else if (event.b.equals("CLOSE_SLIDER_WB")) {
            smsVDialog = null;
            changeSendCodeButton();
        }
    }

    @Override
    public void onDestroy() {
        // mSmsHelper is assigned only in onFirstUserVisible; it is released here before the base
        // teardown.
        mSmsHelper.onDestory();
        super.onDestroy();
    }

    /**
     * Reports false for both title-bar flags and supplies no title text.
     */
    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    /**
     * handleEvent relies on this flag being true for the fragment's EventBus registration.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
