/*
 * Wraps ShareSDK sharing to WeChat friends and Moments, QQ, QZone and Sina Weibo. Each platform
 * method copies ShareInfo fields, mostly those q.b accepts, into a Platform.ShareParams, stores
 * the platform name under NAME and passes the params to onShare; the two WeChat methods first
 * require isSupportWeChat and otherwise do nothing further. onShare looks up the platform,
 * attaches a result listener, starts the share and shows a loading dialog. Each result is moved to
 * the main thread through RxJava, where the dialog is dismissed, an outcome string resource goes
 * to e.a().a and the optional OnShareListener is called.
 */
package com.caltabex.norletor.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.DialogHelper;
import com.fast.frame.ActivityFrame;
import com.fast.library.ui.e;
import com.fast.library.utils.q;
import com.mob.MobSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 类描述   :第三方分享
 **/

public class ShareHelper {

    /**
     * Key under which each platform method stores the platform name in ShareParams; onShare reads
     * it back to choose the platform.
     */
    public static final String NAME = "name";
    /**
     * Simple class names of ShareSDK exceptions; shareFailed compares them with getSimpleName() of
     * the thrown exception.
     */
    public static final String WechatClientNotExistException = "WechatClientNotExistException";
    public static final String WechatTimelineNotSupportedException = "WechatTimelineNotSupportedException";
    public static final String WechatFavoriteNotSupportedException = "WechatFavoriteNotSupportedException";
    public static final String QQClientNotExistException = "QQClientNotExistException";


    /**
     * Must run before onShare calls ShareSDK.getPlatform.
     */
    public static void init(Context context) {
        MobSDK.init(context);
    }

    /**
     * 判断是否支持微信、微信朋友圈分享
     *
     * @param context context
     * @return 是否支持
     */
    public static boolean isSupportWeChat(Context context) {
        // Starts false, so a null api or any failed check returns false.
        boolean isSupport = false;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api != null) {
            // Checks run in order and only the first failure is reported: "not installed" is
            // checked before "API not supported", and each passes its own string resource to
            // e.a().a.
            if (!api.isWXAppInstalled()) {
                e.a().a(R.string.pay_wx_not_install);
            } else if (!api.isWXAppSupportAPI()) {
                e.a().a(R.string.pay_wx_not_support);
            } else {
                isSupport = true;
            }
        }
        return isSupport;
    }

    /**
     * 分享QQ空间
     *
     * @param activity 当前Activity
     * @param shareInfo 分享内容
     * @param onShareListener 回调
     */
    public static void onShareQQZone(ActivityFrame activity, ShareInfo shareInfo, OnShareListener onShareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone always uses share type 4 (web page in ShareInfo's numbering) and ignores
        // shareInfo.shareType.
        sp.setShareType(4);
        // Each optional field is set only when q.b accepts it; otherwise that ShareParams key
        // stays unset.
        if (q.b(shareInfo.shareImage)) {
            sp.setImageUrl(shareInfo.shareImage);
        }
        if (q.b(shareInfo.shareUrl)) {
            sp.setUrl(shareInfo.shareUrl);
        }
        if (q.b(shareInfo.shareText)) {
            sp.setText(shareInfo.shareText);
        }
        if (q.b(shareInfo.shareTitle)) {
            sp.setTitle(shareInfo.shareTitle);
        }
        if (q.b(shareInfo.musicUrl)) {
            sp.setMusicUrl(shareInfo.musicUrl);
        }
        if (q.b(shareInfo.titleUrl)) {
            sp.setTitleUrl(shareInfo.titleUrl);
        }
        if (q.b(shareInfo.shareImagePath)) {
            sp.setImagePath(shareInfo.shareImagePath);
        }
        // The platform name travels inside the params, so onShare can choose the platform from sp
        // alone.
        sp.set(NAME, QZone.NAME);
        onShare(activity, sp, onShareListener);
    }

    /**
     * 分享QQ
     *
     * @param activity 当前Activity
     * @param shareInfo 分享内容
     * @param onShareListener 回调
     */
    public static void onShareQQ(ActivityFrame activity, ShareInfo shareInfo, OnShareListener onShareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Like QZone, QQ forces type 4 whatever shareInfo.shareType says.
        sp.setShareType(4);
        if (q.b(shareInfo.shareImage)) {
            sp.setImageUrl(shareInfo.shareImage);
        }
        if (q.b(shareInfo.shareUrl)) {
            sp.setUrl(shareInfo.shareUrl);
        }
        if (q.b(shareInfo.shareText)) {
            sp.setText(shareInfo.shareText);
        }
        if (q.b(shareInfo.shareTitle)) {
            sp.setTitle(shareInfo.shareTitle);
        }
        if (q.b(shareInfo.musicUrl)) {
            sp.setMusicUrl(shareInfo.musicUrl);
        }
        if (q.b(shareInfo.titleUrl)) {
            sp.setTitleUrl(shareInfo.titleUrl);
        }
        if (q.b(shareInfo.shareImagePath)) {
            sp.setImagePath(shareInfo.shareImagePath);
        }
        sp.set(NAME, QQ.NAME);
        onShare(activity, sp, onShareListener);
    }

    /**
     * 分享微信朋友圈
     *
     * @param activity 当前Activity
     * @param shareInfo 分享内容
     * @param onShareListener 回调
     */
    public static void onShareWechatMoments(ActivityFrame activity, ShareInfo shareInfo, OnShareListener onShareListener) {
        // When this check fails, isSupportWeChat has already passed a reason to e.a().a, and
        // nothing is shared or reported to onShareListener.
        if (isSupportWeChat(activity)) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // Moments uses the caller's shareType, unlike the QQ and QZone paths.
            sp.setShareType(shareInfo.shareType);
            if (q.b(shareInfo.shareImage)) {
                sp.setImageUrl(shareInfo.shareImage);
            }
            if (q.b(shareInfo.shareUrl)) {
                sp.setUrl(shareInfo.shareUrl);
            }
            /**
             * 微信分享title显示text
             */
            sp.setTitle(shareInfo.shareText);
            // Title and text both take shareText without the q.b check; shareTitle and titleUrl
            // are not read on this path.
            sp.setText(shareInfo.shareText);
            if (q.b(shareInfo.musicUrl)) {
                sp.setMusicUrl(shareInfo.musicUrl);
            }
            if (q.b(shareInfo.shareImagePath)) {
                sp.setImagePath(shareInfo.shareImagePath);
            }
            if (q.b(shareInfo.shareImagePath)) {
                sp.setImagePath(shareInfo.shareImagePath);
            }
            sp.set(NAME, WechatMoments.NAME);
            onShare(activity, sp, onShareListener);
        }
    }

    /**
     * 分享新浪微博
     *
     * @param activity 当前Activity
     * @param shareInfo 分享内容
     * @param onShareListener 回调
     */
    public static void onShareSinaWeibo(ActivityFrame activity, ShareInfo shareInfo, OnShareListener onShareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Weibo uses the caller's shareType; musicUrl and titleUrl are not copied on this path.
        sp.setShareType(shareInfo.shareType);
        //分享图片
        if (q.b(shareInfo.shareImage)) {
            sp.setImageUrl(shareInfo.shareImage);
        }
        //分享链接
        if (q.b(shareInfo.shareUrl)) {
            sp.setUrl(shareInfo.shareUrl);
        }
        //分享标题
        if (q.b(shareInfo.shareTitle)) {
            sp.setTitle(shareInfo.shareTitle);
        }
        //分享文字
        if (q.b(shareInfo.shareText)) {
            sp.setText(shareInfo.shareText);
        }
        //分享图片路径
        if (q.b(shareInfo.shareImagePath)) {
            sp.setImagePath(shareInfo.shareImagePath);
        }
        sp.set(NAME, SinaWeibo.NAME);
        onShare(activity, sp, onShareListener);
    }

    /**
     * 分享微信好友
     *
     * @param activity 当前Activity
     * @param shareInfo 分享内容
     * @param onShareListener 回调
     */
    public static void onShareWechat(ActivityFrame activity, ShareInfo shareInfo, OnShareListener onShareListener) {
        if (isSupportWeChat(activity)) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // WeChat friends copies every ShareInfo field except titleUrl, each behind a q.b
            // check.
            sp.setShareType(shareInfo.shareType);
            //分享图片
            if (q.b(shareInfo.shareImage)) {
                sp.setImageUrl(shareInfo.shareImage);
            }
            //分享链接
            if (q.b(shareInfo.shareUrl)) {
                sp.setUrl(shareInfo.shareUrl);
            }
            //分享文字
            if (q.b(shareInfo.shareText)) {
                sp.setText(shareInfo.shareText);
            }
            //分享标题
            if (q.b(shareInfo.shareTitle)) {
                sp.setTitle(shareInfo.shareTitle);
            }
            //分享音乐连接
            if (q.b(shareInfo.musicUrl)) {
                sp.setMusicUrl(shareInfo.musicUrl);
            }
            //分享图片路径
            if (q.b(shareInfo.shareImagePath)) {
                sp.setImagePath(shareInfo.shareImagePath);
            }
            sp.set(NAME, Wechat.NAME);
            onShare(activity, sp, onShareListener);
        }
    }

    //分享
    private static void onShare(ActivityFrame activity, Platform.ShareParams sp, OnShareListener onShareListener) {
        // Reads back the name stored under NAME; it is final so the anonymous listener can capture
        // it for all three outcomes.
        final String name = sp.get(NAME, String.class);
        final Platform mPlatform = ShareSDK.getPlatform(name);
        // The listener is attached before share(sp) starts, so the result of this call reaches the
        // three callbacks below.
        mPlatform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback hands off to a helper that re-posts onto the main thread before
                // touching dialogs or the caller's listener.
                shareSuccess(name, onShareListener);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                shareFailed(name, throwable, onShareListener);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                shareCancel(name, onShareListener);
            }
        });
        // 执行分享
        mPlatform.share(sp);
        // The loading dialog opens right after share starts; each of the three outcome helpers
        // dismisses it.
        DialogHelper.showLoading(activity, R.string.share_loading, true);
    }

    //分享失败
    private static void shareFailed(String name, final Throwable throwable, final OnShareListener onShareListener) {
        // Observable.just with observeOn(mainThread) re-emits the name on the Android main thread,
        // so the code below runs on the UI thread whatever thread delivered the error.
        Observable.just(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String name) throws Exception {
                        DialogHelper.dismissLoading();
                        String simpleName = throwable.getClass().getSimpleName();
                        // Chooses by the exception's simple class name: the three WeChat names
                        // give not_support_wx, QQClientNotExistException gives not_support_qzone,
                        // and any other name gives share_failed.
                        switch (simpleName) {
                            case WechatClientNotExistException:
                            case WechatTimelineNotSupportedException:
                            case WechatFavoriteNotSupportedException:
                                e.a().a(R.string.not_support_wx);
                                break;
                            case QQClientNotExistException:
                                e.a().a(R.string.not_support_qzone);
                                break;
                            default:
                                e.a().a(R.string.share_failed);
                                break;
                        }
                        // The listener is optional; when it is null the callback is skipped, but
                        // the dialog is still dismissed and the message resource still passed on.
                        if (onShareListener != null) {
                            onShareListener.shareFailed(name);
                        }
                    }
                });
    }

    //分享取消
    private static void shareCancel(String name, final OnShareListener onShareListener) {
        Observable.just(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String name) throws Exception {
                        // The cancel path follows the same main-thread hop as failure, with
                        // share_cancel as the fixed resource.
                        DialogHelper.dismissLoading();
                        e.a().a(R.string.share_cancel);
                        if (onShareListener != null) {
                            onShareListener.shareCancel(name);
                        }
                    }
                });
    }

    //分享成功
    private static void shareSuccess(String name, final OnShareListener onShareListener) {
        Observable.just(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String name) throws Exception {
                        // The success path follows the same main-thread hop, with share_success as
                        // the fixed resource.
                        DialogHelper.dismissLoading();
                        e.a().a(R.string.share_success);
                        if (onShareListener != null) {
                            onShareListener.shareSuccess(name);
                        }
                    }
                });
    }

    /**
     * Share payload; the constructor is private, so every instance comes from a static factory
     * that fixes shareType in the numbering above, for example 4 for shareWebpage(). The remaining
     * fields are public and filled in by callers.
     */
    public static class ShareInfo {

        /**
         * 分享类型: 1文本 2图片 4网页 5音乐 6视频 7应用 8文件 9表情
         */
        public int shareType;
        /**
         * 分享图片url地址
         */
        public String shareImage;
        /**
         * 分享文字
         */
        public String shareText;
        /**
         * 分享连接
         */
        public String shareUrl;
        /**
         * 分享标题
         */
        public String shareTitle;
        /**
         * 分享标题链接
         */
        public String titleUrl;
        /**
         * 分享音乐连接
         */
        public String musicUrl;

        /**
         * 分享图片路径
         */
        public String shareImagePath;

        private ShareInfo(int shareType) {
            this.shareType = shareType;
        }

        public static ShareInfo shareText() {
            return new ShareInfo(1);
        }

        public static ShareInfo shareImage() {
            return new ShareInfo(2);
        }

        public static ShareInfo shareWebpage() {
            return new ShareInfo(4);
        }

        public static ShareInfo shareMusic() {
            return new ShareInfo(5);
        }

        public static ShareInfo shareVideo() {
            return new ShareInfo(6);
        }

        public static ShareInfo shareApps() {
            return new ShareInfo(7);
        }

        public static ShareInfo shareFile() {
            return new ShareInfo(8);
        }

        public static ShareInfo shareEmoji() {
            return new ShareInfo(9);
        }

    }

}
