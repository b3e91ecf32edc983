/*
 * Shows the signed-in user's phone, name and email and whether WeChat, QQ and Weibo accounts are
 * linked, and lets the user edit the email or link and unlink each platform. The labels are filled
 * from UserHelper.getUser() on every resume, and again after each successful bind or unbind, once
 * UserHelper.getUserInfo has resynced. Unbinding sends Api.bindPlatform straight from a
 * confirmation dialog. Binding first runs a platform login through mPlatform; its result reaches
 * platformUserInfoXLoadListener, which builds the matching bind request. mPlatform is created on
 * first visibility and released in onDestroy.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.BindPlatformRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.sharesdk.PlatformUserInfo;
import com.caltabex.norletor.sharesdk.UserPlatformHelper;
import com.caltabex.norletor.ui.item.DescItem;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

@c(a = R.layout.fragment_user_account)
public class FragmentUserAccount extends FragmentBind {

    /**
     * The three bind methods use it for the login step that comes before a bind request.
     */
    private UserPlatformHelper mPlatform;

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;
    @BindView(R.id.tv_bind_sina)
    TextView tvBindSina;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPlatform is assigned only in onFirstUserVisible, so this teardown depends on the
        // fragment having become visible.
        mPlatform.onDestory();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Built with the host activity, which the platform login needs.
        mPlatform = new UserPlatformHelper(activity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here picks up changes made on other screens, such as an email edited from the
        // ll_email row, once the user returns.
        setUserInfo();
    }

    /**
     * Reads the cached user and pushes each field into its view. It runs on resume and after every
     * successful bind or unbind resync.
     */
    private void setUserInfo() {
        UserBean user = UserHelper.getUser();
        d.a(tvTel, user.telphone);
        d.a(tvName, user.getName());
        d.a(tvEmail, user.email);
        setBindInfo(tvBindWx, user.bindWx);
        setBindInfo(tvBindQq, user.bindQq);
        setBindInfo(tvBindSina, user.bindSina);
    }

    /**
     * There are two display states: bound shows "已绑定" in R.color.app, and unbound shows the "绑定"
     * prompt in R.color.c_959596.
     */
    private void setBindInfo(TextView view, boolean bind) {
        if (bind) {
            d.a(view, "已绑定");
            view.setTextColor(s.c(R.color.app));
        } else {
            d.a(view, "绑定");
            view.setTextColor(s.c(R.color.c_959596));
        }
    }

    @Override
    @OnClick({R.id.ll_email, R.id.ll_sina, R.id.ll_qq, R.id.ll_wx})
    public void onClick(View v) {
        // Each platform row toggles: its handler reads the cached bound flag to choose between
        // unbinding and binding.
        switch (v.getId()) {
            case R.id.ll_email:
                // The item carries the label and the current cached email into
                // RouterHelper.startEditUser. Any new value appears through onResume when that
                // screen returns.
                DescItem item = new DescItem(23, "邮箱", UserHelper.getUser().email);
                RouterHelper.startEditUser(activity(), item);
                break;
            case R.id.ll_sina:
                bindSina();
                break;
            case R.id.ll_qq:
                bindQq();
                break;
            case R.id.ll_wx:
                bindWx();
                break;
        }
    }

    /**
     * Branches on the cached bindWx flag. When bound, the confirmation dialog sends an unbind
     * request; otherwise it starts a WeChat login whose outcome goes to
     * platformUserInfoXLoadListener.
     */
    private void bindWx() {
        if (UserHelper.getUser().bindWx) {
            DialogHelper.unBindPlatform(activity(), "解绑微信", v -> {
                // getHttpTaskKey() ties the request to this fragment's HTTP task key.
                Api.get().bindPlatform(BindPlatformRequest.unBindWX(getHttpTaskKey()), new f<String>() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        // The server's message is shown as is, and the cached user and labels stay
                        // unchanged.
                        shortToast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        //同步用户信息
                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onSuccess(UserBean user) {
                                // Repainting waits for the resync, so the labels show the
                                // refreshed user rather than the flags from before the request.
                                // Only onSuccess is overridden, so a failed resync leaves the
                                // screen as it was.
                                setUserInfo();
                            }
                        });
                    }

                });
            }).showSelected();
        } else {
            DialogHelper.bindPlatform(activity(), "绑定微信", v -> {
                // A bind needs the platform identity first, so the request is sent later from the
                // listener once the login succeeds.
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_WECHAT, platformUserInfoXLoadListener);
            }).showSelected();
        }
    }

    /**
     * Same flow as bindWx, using the bindQq flag, the unbind-QQ request and a PLATFORM_QQ login.
     */
    private void bindQq() {
        if (UserHelper.getUser().bindQq) {
            DialogHelper.unBindPlatform(activity(), "解绑QQ", v -> {
                Api.get().bindPlatform(BindPlatformRequest.unBindQQ(getHttpTaskKey()), new f<String>() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        shortToast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        //同步用户信息
                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onSuccess(UserBean user) {
                                setUserInfo();
                            }
                        });
                    }

                });
            }).showSelected();
        } else {
            DialogHelper.bindPlatform(activity(), "绑定QQ", v -> {
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_QQ, platformUserInfoXLoadListener);
            }).showSelected();
        }
    }

    /**
     * Same flow as bindWx, using the bindSina flag, the unbind-Weibo request and a PLATFORM_SINA
     * login.
     */
    private void bindSina() {
        if (UserHelper.getUser().bindSina) {
            DialogHelper.unBindPlatform(activity(), "解绑微博", v -> {
                Api.get().bindPlatform(BindPlatformRequest.unBindSINA(getHttpTaskKey()), new f<String>() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        shortToast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        //同步用户信息
                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onSuccess(UserBean user) {
                                setUserInfo();
                            }
                        });
                    }

                });
            }).showSelected();
        } else {
            DialogHelper.bindPlatform(activity(), "绑定微博", v -> {
                mPlatform.platformLogin(UserPlatformHelper.PLATFORM_SINA, platformUserInfoXLoadListener);
            }).showSelected();
        }
    }

    /**
     * All three login starts share this listener, so it works out which platform answered from
     * result.getPlatformName().
     */
    private f<PlatformUserInfo> platformUserInfoXLoadListener = new f<PlatformUserInfo>() {

        @Override
        public void onSuccess(PlatformUserInfo result) {
            // The work touches views and toasts, so it is posted to the UI thread.
            activity().runOnUiThread(() -> {
                // Nothing is sent when the check on activity() fails.
                if (!r.a(activity())) return;
                BindPlatformRequest request = null;
                // For example, a WeChat login returns the name PLATFORM_WECHAT, so bindWX is built
                // with the task key and that login's unionid.
                if (q.a((CharSequence) result.getPlatformName(), (CharSequence) UserPlatformHelper.PLATFORM_WECHAT)) {//微信绑定
                    request = BindPlatformRequest.bindWX(getHttpTaskKey(), result.getUnionid());
                } else if (q.a((CharSequence) result.getPlatformName(), (CharSequence) UserPlatformHelper.PLATFORM_QQ)) {   //QQ绑定
                    request = BindPlatformRequest.bindQQ(getHttpTaskKey(), result.getUnionid());
                } else if (q.a((CharSequence) result.getPlatformName(), (CharSequence) UserPlatformHelper.PLATFORM_SINA)) { //微博绑定
                    request = BindPlatformRequest.bindSINA(getHttpTaskKey(), result.getUnionid());
                }
                // A platform name that matches none of the three constants leaves request null, so
                // no request is sent and no message is shown.
                if (request != null) {
                    Api.get().bindPlatform(request, new f<String>() {
                        @Override
                        public void onError(int errorNo, String strMsg) {
                            shortToast(strMsg);
                        }

                        @Override
                        public void onSuccess(String t) {
                            //同步用户信息
                            UserHelper.getUserInfo(activity(), new f<UserBean>() {
                                @Override
                                public void onSuccess(UserBean user) {
                                    // Same resync-then-repaint step as in the unbind paths.
                                    setUserInfo();
                                }
                            });
                        }

                    });
                }
            });
        }

        @Override
        public void onError(int errorNo, String strMsg) {
            // Login errors are also shown on the UI thread.
            activity().runOnUiThread(() -> {
                shortToast(strMsg);
            });
        }
    };

    /**
     * The title bar is shown with a back button and the "账号信息" title.
     */
    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "账号信息";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

}
