/*
 * Runs a login screen with two modes, account plus password and phone plus SMS code, plus WeChat,
 * QQ and Sina logins. Tapping a tab swaps the visible input group and sets loginWay. Text watchers
 * copy each field into mLoginReqeust or mLoginSmsReqeust and re-gate rbLogin, so the login click
 * only sends a request that is already filled. Every successful path saves the token, loads user
 * info, calls loginYouZan and closes the screen. The send-code button opens SmsVerificationDialog,
 * and the EventBus event tagged "Login" that comes back starts the countdown.
 */
package com.caltabex.norletor.ui.fragment;

import android.annotation.SuppressLint;
import android.support.design.internal.BaselineLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.TokenDataBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.LoginRequest;
import com.caltabex.norletor.common.request.LoginSmsRequest;
import com.caltabex.norletor.common.request.ThirdAuthRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.sharesdk.PlatformUserInfo;
import com.caltabex.norletor.sharesdk.UserPlatformHelper;
import com.caltabex.norletor.ui.dialog.SmsVerificationDialog;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.fast.frame.c.f;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.library.d.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.k;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.gyf.barlibrary.ImmersionBar;
import com.youzan.androidsdk.YouzanToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state, including both request objects, mPlatform and mSmsHelper, is built in
 * onFirstUserVisible, so the watchers, clicks and onDestroy rely on that having run first.
 */
@c(a = R.layout.fragment_login)
public class FragmentLogin extends FragmentBind {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tvYinSi)
    TextView tvYinSi;
    @BindView(R.id.lineSmsLogin)
    BaselineLayout lineSmsLogin;
    @BindView(R.id.lineAccountLogin)
    BaselineLayout lineAccountLogin;
    @BindView(R.id.tvAccountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.tvSmsLogin)
    TextView tvSmsLogin;
    @BindView(R.id.etSmsmobile)
    EditText etSmsmobile;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvSendSmsCode)
    TextView tvSendSmsCode;
    @BindView(R.id.cb)
    CheckBox checkBox;
    @BindView(R.id.llAccountWay)
    LinearLayout llAccountWay;
    @BindView(R.id.llSmsWay)
    LinearLayout llSmsWay;

    /**
     * Underline views under the four inputs; the focus listeners recolor them, using R.color.app
     * while focused and white otherwise.
     */
    @BindView(R.id.view_mobile_line)
    View viewLineMobile;
    @BindView(R.id.view_pass_line)
    View viewLinePass;
    @BindView(R.id.view_sms_mobile_line)
    View view_sms_mobile_line;
    @BindView(R.id.view_sms_pass_line)
    View view_sms_pass_line;

    /**
     * Countdown driver for tvSendSmsCode: created in onFirstUserVisible, started only from
     * handleEvent on the "Login" tag, and released in onDestroy.
     */
    private SmsCodeHelper mSmsHelper;


    /**
     * One-time setup: builds the agreement text, the request objects, the focus and text
     * listeners, the platform helper and the SMS countdown, in that order.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        //拼接协议提示文字，协议部分使用主题色
        com.fast.library.d.c mTtfSpan = new com.fast.library.d.c().a("我已阅读并同意");
        com.fast.library.d.c mTtfRead = new com.fast.library.d.c().a("《新学习用户协议》").a(Integer.valueOf(s.c(R.color.app)));
        d.a(tvYinSi, mTtfSpan, mTtfRead);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Both requests take this fragment's http task key, so their calls belong to the same task
        // key as the thirdAuth request built later.
        mLoginReqeust = new LoginRequest(getHttpTaskKey());
        mLoginSmsReqeust = new LoginSmsRequest(getHttpTaskKey());
        // Each focus listener recolors its own underline only when q.a accepts that underline
        // view.
        etSmsmobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(q.a(view_sms_mobile_line))view_sms_mobile_line.setBackgroundColor(s.c(b?R.color.app:R.color.white));
            }
        });

        etSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(q.a(view_sms_pass_line))view_sms_pass_line.setBackgroundColor(s.c(b?R.color.app:R.color.white));
            }
        });
        // A phone-number edit in SMS mode updates two things: whether a code may be sent, and
        // whether login may be pressed.
        etSmsmobile.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeSendCodeButton();
                checkLoginSmsButton();
            }
        });

        etSmsCode.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkLoginSmsButton();
            }
        });

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(q.a(viewLinePass))viewLineMobile.setBackgroundColor(s.c(b?R.color.app:R.color.white));
            }
        });

        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(q.a(viewLinePass))viewLinePass.setBackgroundColor(s.c(b?R.color.app:R.color.white));
            }
        });
        // The account watchers and the SMS watchers all set rbLogin, so its enabled state follows
        // whichever watcher fired last, whatever loginWay is.
        etMobile.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkLoginButton();
            }
        });
        etPass.addTextChangedListener(new XTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkLoginButton();
            }
        });
        // Platform helper bound to the host activity; the three platform click cases use it, and
        // onDestroy releases it after super.
        mPlatform = new UserPlatformHelper(activity());

        // onFinish calls changeSendCodeButton after super, so once the countdown ends the button's
        // color and enabled state again follow the current phone number instead of staying grey.
        mSmsHelper = SmsCodeHelper
                .getConfig()
                .setView(tvSendSmsCode)
                .setNormalText("获取验证码")
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onTick(TextView tv, long time) {
                        tv.setTextColor(s.c(R.color.c_cfcfcf));
                        // A tick with time 45000 (ms) shows "45s".
                        com.fast.library.tools.d.a(tv, String.format("%ds", time / 1000));
                    }

                    @Override
                    public void onFinish(TextView tv) {
                        super.onFinish(tv);
                        changeSendCodeButton();
                    }
                })
                .create();
    }

    /**
     * Non-null while a verification dialog is pending. handleEvent resets it to null on "Login" or
     * "CLOSE_SLIDER_WB", and only then can another dialog be created.
     */
    private SmsVerificationDialog smsVDialog;

    /**
     * Creates and shows a dialog only when none is pending, so repeated taps do not stack dialogs.
     * The phone number is read once at creation, and the "Login" tag matches the event tag handled
     * in handleEvent.
     */
    private void showVerificationDialog() {
        if (smsVDialog == null) {
            smsVDialog = new SmsVerificationDialog(activity());
            smsVDialog.setTelphone(etSmsmobile.getText().toString(), "Login");
            smsVDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * The SMS phone counts as valid only when both q.b and q.e accept its text.
     */
    private boolean checkSmsMobile() {
        String text = etSmsmobile.getText().toString();
        return q.b(text) && q.e(text);
    }

    /**
     * Enables tvSendSmsCode in R.color.app for a valid number, otherwise disables it in c_959596.
     * It runs on each phone edit, after the countdown ends and after the slider-close event.
     */
    public void changeSendCodeButton() {
        if (checkSmsMobile()) {
            com.fast.library.tools.d.b(tvSendSmsCode, true);
            tvSendSmsCode.setTextColor(s.c(R.color.app));
        } else {
            com.fast.library.tools.d.b(tvSendSmsCode, false);
            tvSendSmsCode.setTextColor(s.c(R.color.c_959596));
        }
    }


    /**
     * 1 means account mode and 2 means SMS mode. Only the two tab clicks change it, and rb_login
     * treats any value other than 1 as SMS.
     */
    private int loginWay = 1; //1 account 2 sms

    private LoginRequest mLoginReqeust;
    private LoginSmsRequest mLoginSmsReqeust;

    @Override
    @OnClick({
            R.id.rb_login,
            R.id.llSmsLogin,
            R.id.tvYinSi,
            R.id.tv_find_pass,
            R.id.tv_register,
            R.id.iv_wx,
            R.id.iv_qq,
            R.id.iv_sina,
            R.id.tvSendSmsCode,
            R.id.llAccountLogin,
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_login:
                // Login is refused with a toast until the agreement checkbox is ticked; no request
                // is sent before that check.
                if (!checkBox.isChecked()) {
                    e.a().a("请勾选同意隐私政策");
                    return;
                }
                // Account path: the token is saved before the user-info call. The toast and finish
                // come only after loginYouZan answers, and both its success and its error close
                // the screen as a successful login.
                if (loginWay == 1) {
                    Api.get().login(mLoginReqeust, new f<TokenDataBean>() {
                        @Override
                        public void onStart() {
                            showLoading("登录中");
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            // A failed login only removes the loading indicator here; the inputs
                            // and loginWay stay as they are.
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(TokenDataBean bean) {
                            dismissLoading();
                            UserHelper.saveToken(bean.token);
                            UserHelper.getUserInfo(activity(), new f<UserBean>() {
                                @Override
                                public void onSuccess(UserBean bean) {
                                    Api.get().loginYouZan(new f<YouzanToken>() {
                                        @Override
                                        public void onSuccess(YouzanToken result) {
                                            shortToast(R.string.login_success);
                                            finish();
                                        }

                                        @Override
                                        public void onError(int errCode, String errMsg) {
                                            shortToast(R.string.login_success);
                                            finish();
                                        }
                                    });

                                }
                            });
                        }
                    });
                } else {
                    // SMS path: unlike the account path, it toasts and finishes right after user
                    // info arrives. It then fires loginYouZan with empty callbacks and
                    // showToastError returning false, so that call's outcome is not shown.
                    Api.get().codeLogin(mLoginSmsReqeust, new f<TokenDataBean>() {
                        @Override
                        public void onStart() {
                            showLoading("登录中");
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(TokenDataBean bean) {
                            dismissLoading();
                            UserHelper.saveToken(bean.token);
                            UserHelper.getUserInfo(activity(), new f<UserBean>() {
                                @Override
                                public void onSuccess(UserBean bean) {
                                    shortToast(R.string.login_success);
                                    finish();
                                    Api.get().loginYouZan(new f<YouzanToken>() {
                                        @Override
                                        public void onError(int errCode, String errMsg) {

                                        }

                                        @Override
                                        public void onSuccess(YouzanToken result) {

                                        }

                                        @Override
                                        public boolean showToastError() {
                                            return false;
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
                break;
            // Account tab: the active title becomes c_333333 at size 21 and the other c_838383 at
            // 18. The layouts and underlines are handed to the view helpers, and loginWay becomes
            // 1. Keep this case mirrored with llSmsLogin.
            case R.id.llAccountLogin:
                com.fast.library.tools.d.a(new View[]{llSmsWay});
                tvAccountLogin.setTextColor(s.c(R.color.c_333333));
                tvAccountLogin.setTextSize(21);
                com.fast.library.tools.d.c(lineSmsLogin);
                com.fast.library.tools.d.b(new View[]{llAccountWay});
                tvSmsLogin.setTextColor(s.c(R.color.c_838383));
                tvSmsLogin.setTextSize(18);
                com.fast.library.tools.d.b(new View[]{lineAccountLogin});
                loginWay = 1;
                break;
            // SMS tab: the exact mirror of the account case, with the views swapped and loginWay
            // set to 2.
            case R.id.llSmsLogin:
                com.fast.library.tools.d.a(new View[]{llAccountWay});
                tvSmsLogin.setTextColor(s.c(R.color.c_333333));
                tvSmsLogin.setTextSize(21);
                com.fast.library.tools.d.c(lineAccountLogin);
                com.fast.library.tools.d.b(new View[]{llSmsWay});
                tvAccountLogin.setTextColor(s.c(R.color.c_838383));
                tvAccountLogin.setTextSize(18);
                com.fast.library.tools.d.b(new View[]{lineSmsLogin});
                loginWay = 2;
                break;
            case R.id.tvSendSmsCode:
                // Only emptiness is checked here, not checkSmsMobile. The loading shown next is
                // removed in handleEvent, including when a dialog was already pending and
                // showVerificationDialog did nothing.
                if (TextUtils.isEmpty(etSmsmobile.getText().toString())) {
                    e.a().a("请输入手机号");
                    return;
                }
                showLoading();
                showVerificationDialog();
                break;
            case R.id.tvYinSi:
                showYinSi();
                break;
            case R.id.tv_find_pass:
                RouterHelper.startFindPass(activity());
                break;
            case R.id.tv_register:
                RouterHelper.startRegister(activity());
                break;
            // Each platform button repeats the agreement check, then passes its platform constant
            // and the shared listener to mPlatform.
            case R.id.iv_wx:
                if (!checkBox.isChecked()) {
                    e.a().a("请勾选同意隐私政策");
                    return;
                }
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_WECHAT, platformUserInfoXLoadListener);
                break;
            case R.id.iv_qq:
                if (!checkBox.isChecked()) {
                    e.a().a("请勾选同意隐私政策");
                    return;
                }
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_QQ, platformUserInfoXLoadListener);
                break;
            case R.id.iv_sina:
                if (!checkBox.isChecked()) {
                    e.a().a("请勾选同意隐私政策");
                    return;
                }
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_SINA, platformUserInfoXLoadListener);
                break;
        }

    }


    private UserPlatformHelper mPlatform;

    /**
     * Shared result listener for all three platforms. It turns the platform profile into a
     * thirdAuth request, and the server reply decides whether to finish login or go to phone
     * binding.
     */
    private f<PlatformUserInfo> platformUserInfoXLoadListener = new f<PlatformUserInfo>() {
        @SuppressLint("CheckResult")
        @Override
        public void onSuccess(PlatformUserInfo result) {
            // Re-emits the profile with observeOn(mainThread), so the request and the UI work in
            // accept run on the main thread. The Disposable is dropped, which is why CheckResult
            // is suppressed.
            Observable.just(result).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PlatformUserInfo>() {
                @Override
                public void accept(PlatformUserInfo userInfo) throws Exception {
                    ThirdAuthRequest request = new ThirdAuthRequest(getHttpTaskKey(), userInfo);
                    k.a("三方登录请求参数："+request.toString());
                    Api.get().thirdAuth(request, new f<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Proceeds only when i.d accepts both "token" and "bindPhone" on the
                            // reply; otherwise this callback does nothing and shows nothing.
                            if(i.d(result, "token") && i.d(result, "bindPhone")){
                                String token = i.e(result, "token");
                                boolean bindPhone = i.g(result, "bindPhone");
                                // The token is saved before the bindPhone branch, so it is stored
                                // even when the user is sent to the bind-phone screen with
                                // "ThirdBindPhone".
                                UserHelper.saveToken(token);
                                if(bindPhone){
                                    UserHelper.getUserInfo(activity(), new f<UserBean>() {
                                        @Override
                                        public void onSuccess(UserBean bean) {
                                            Api.get().loginYouZan(new f<YouzanToken>() {
                                                // Toast and finish sit in onFinish rather than
                                                // onSuccess, and error toasts are turned off, so how
                                                // loginYouZan ends does not change what the user
                                                // sees.
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                    shortToast(R.string.login_success);
                                                    finish();
                                                }

                                                @Override
                                                public void onSuccess(YouzanToken result) {

                                                }

                                                @Override
                                                public boolean showToastError() {
                                                    return false;
                                                }
                                            });
                                        }

                                        // A user-info failure shows the server message and leaves
                                        // the screen open, with the token already saved.
                                        @Override
                                        public void onError(int errCode, String errMsg) {
                                            shortToast(errMsg);
                                        }
                                    });
                                }else {
                                    RouterHelper.startBindPhone(activity(), "ThirdBindPhone");
                                }
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onError(int errCode, final String errMsg) {
            activity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shortToast(errMsg);
                }
            });
        }
    };

    /**
     * Copies both fields into mLoginReqeust on every edit, so rb_login always sends what is on
     * screen; the button is enabled only if q.b accepts both values.
     */
    private void checkLoginButton() {
        mLoginReqeust.telphone = etMobile.getText().toString();
        mLoginReqeust.password = etPass.getText().toString();
        com.fast.library.tools.d.b(rbLogin, q.b(mLoginReqeust.telphone) && q.b(mLoginReqeust.password));
    }

    /**
     * The same as checkLoginButton, but for the SMS phone and code held in mLoginSmsReqeust.
     */
    private void checkLoginSmsButton() {
        mLoginSmsReqeust.telphone = etSmsmobile.getText().toString();
        mLoginSmsReqeust.code = etSmsCode.getText().toString();
        com.fast.library.tools.d.b(rbLogin, q.b(mLoginSmsReqeust.telphone) && q.b(mLoginSmsReqeust.code));
    }

    /**
     * Agreement dialog: rbOk and rbCancel both just dismiss it, and tvYinSi opens the "AGREEMENT"
     * page. None of them changes checkBox, so the user must still tick it.
     */
    private void showYinSi() {
        NiceDialog.b()
                .b(R.layout.dialog_yinsi_show)
                .a(new ViewConvertListener() {
                    public void convertView(com.fast.frame.dialog.a_2 holder, BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        holder.a(R.id.rbOk, new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.a(R.id.tvYinSi, new View.OnClickListener() {
                            public void onClick(View v) {
                                RouterHelper.startAbout(activity(), "AGREEMENT");
                            }
                        });
                        holder.a(R.id.rbCancel, new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).b(false).a(getSupportFragmentManager());
    }


    /**
     * Every event of this type removes the loading indicator started by the send-code click.
     * "Login" starts the countdown and frees the dialog slot; "CLOSE_SLIDER_WB" frees the slot and
     * refreshes the send button; other tags only dismiss loading.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) //设置订阅线程为主线程
    public void handleEvent(com.fast.frame.a.a_2 baseEvent) {
        dismissLoading();
        if (baseEvent.b.equals("Login")) {
            this.mSmsHelper.start();
            smsVDialog = null;
        } else if (baseEvent.b.equals("CLOSE_SLIDER_WB")) {
            smsVDialog = null;
            changeSendCodeButton();
        }
    }

    /**
     * Closes the screen whenever it resumes while UserHelper.isLogin() is true, so an already
     * logged-in user never stays on it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserHelper.isLogin()) {
            finish();
        }
    }

    /**
     * The SMS countdown is released before super.onDestroy and the platform helper after it.
     */
    @Override
    public void onDestroy() {
        mSmsHelper.onDestory();
        super.onDestroy();
        mPlatform.onDestory();
    }

    /**
     * Supplies "登录" as the title text, even though isShowTitleBar returns false.
     */
    @Override
    public String bindTitleBarText() {
        return "登录";
    }


    /**
     * handleEvent only gets events if this fragment is registered with EventBus, which this flag
     * requests.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }
}
