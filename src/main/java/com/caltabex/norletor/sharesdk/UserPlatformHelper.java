/*
 * Starts a third-party account login through ShareSDK for WeChat, Sina Weibo or QQ and hands the
 * fetched profile to a LoginCallback. The constructor initialises MobSDK with the activity.
 * platformLogin then shows a loading dialog, records the chosen platform, drops any stored
 * authorisation and asks the platform for the user's profile. A per-call PlatformListener receives
 * the SDK result, dismisses the dialog and, for a user-info result, error or cancel, calls
 * onSuccess with a PlatformUserInfo or onError with code -1. The isQQ, isWechat and isSina checks
 * compare against the platform named in the latest platformLogin until onDestory clears it.
 */
package com.caltabex.norletor.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.caltabex.norletor.BuildConfig;
import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.DialogHelper;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.LoginCallback;
import com.fast.library.utils.LogUtils;
import com.fast.library.utils.StringUtils;
import com.fast.library.utils.ResourceUtils;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

public class UserPlatformHelper {

    // 微信
    public static final String PLATFORM_WECHAT = Wechat.NAME;
    // 微博
    public static final String PLATFORM_SINA = SinaWeibo.NAME;
    // QQ
    public static final String PLATFORM_QQ = QQ.NAME;

    /**
     * Activity that the loading dialog is shown on; kept for the helper's lifetime.
     */
    private ActivityFrame activityFrame;
    /**
     * Platform name passed to the most recent platformLogin; null before the first call and after
     * onDestory.
     */
    private String currentLoginType;

    public UserPlatformHelper(ActivityFrame activity) {
        this.activityFrame = activity;
        init(activity);
    }

    private void init(Context context) {
        MobSDK.init(context);
    }

    /**
     * Only clears the remembered platform, so the is* checks stop matching; it does not touch the
     * SDK or any listener.
     */
    public void onDestory() {
        this.currentLoginType = null;
    }

    /**
     * Plain string comparison against the platform recorded by platformLogin, whether or not that
     * login succeeded.
     */
    public boolean isQQ() {
        return StringUtils.equals(PLATFORM_QQ, currentLoginType);
    }

    public boolean isWechat() {
        return StringUtils.equals(PLATFORM_WECHAT, currentLoginType);
    }

    public boolean isSina() {
        return StringUtils.equals(PLATFORM_SINA, currentLoginType);
    }

    /**
     * 平台登录
     */
    public void platformLogin(String platformType, LoginCallback<PlatformUserInfo> listener) {
        DialogHelper.showLoading(activityFrame, R.string.user_login_loading, true);
        // Recorded before the SDK call, so the is* checks report this platform while the login is
        // still running and after it fails.
        currentLoginType = platformType;
        Platform platform = ShareSDK.getPlatform(platformType);
        // A fresh listener is set on every call, carrying this platform name and this callback.
        platform.setPlatformActionListener(new PlatformListener(platformType, listener));
        // Removing a still-valid authorisation means showUser below runs without the earlier
        // account's authorisation.
        if (platform.isAuthValid()) {
            // 清除历史授权信息
            platform.removeAccount(true);
        }
        if (listener != null) {
            listener.onStart();
        }
        // With null, the request is for the profile of the account that authorises now; the result
        // comes back to PlatformListener with action ACTION_USER_INFOR.
        platform.showUser(null);
    }


    /**
     * Adapts the SDK's three outcomes to one LoginCallback; each outcome dismisses the loading
     * dialog first, and a null callback only suppresses the notifications.
     */
    private class PlatformListener implements PlatformActionListener {
        private String platformName;

        private LoginCallback<PlatformUserInfo> mListener;

        public PlatformListener(String name, LoginCallback<PlatformUserInfo> listener) {
            this.platformName = name;
            this.mListener = listener;
        }

        @Override
        public void onComplete(Platform paramPlatform, int action, HashMap<String, Object> res) {
            DialogHelper.dismissLoading();
            // Any other action code ends here with just the dialog dismissed.
            if (action == Platform.ACTION_USER_INFOR) {
                if (mListener != null) {
                    // Adds the platform's stored user id under "uid" to the raw profile map before
                    // wrapping, so PlatformUserInfo.create sees it alongside the platform's own
                    // fields.
                    res.put("uid", paramPlatform.getDb().getUserId());
                    mListener.onSuccess(PlatformUserInfo.create(platformName, res));
                }

                // Every profile entry is logged, only in AppDebug builds.
                if (BuildConfig.AppDebug) {
                    log(res);
                }
            }
        }

        private void log(HashMap<String, Object> res) {
            for (Map.Entry<String, Object> entry : res.entrySet()) {
                LogUtils.d(getClass().getSimpleName(),
                        String.format("key:%s,value:%s", entry.getKey(), entry.getValue()));
            }
        }

        @Override
        public void onError(Platform paramPlatform, int paramInt, Throwable msg) {
            DialogHelper.dismissLoading();
            if (mListener != null) {
                // Errors are matched by simple class name, not by type: the three WeChat names map
                // to the not-supported message, anything else to the failure text joined by "-"
                // with the throwable's message.
                String ex = msg.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(ex) || "WechatTimelineNotSupportedException".equals(ex)
                        || "WechatFavoriteNotSupportedException".equals(ex)) {
                    mListener.onError(-1, ResourceUtils.getString(R.string.not_support_wx));
                } else {
                    mListener.onError(-1, ResourceUtils.getString(R.string.user_login_fail) + "-" + msg.getMessage());
                }
            }
        }

        /**
         * Cancellation also arrives as onError with -1, so callers can tell it from a failure only
         * by the message.
         */
        @Override
        public void onCancel(Platform paramPlatform, int paramInt) {
            DialogHelper.dismissLoading();
            if (mListener != null) {
                mListener.onError(-1, ResourceUtils.getString(R.string.user_login_cancel));
            }
        }
    }
}
