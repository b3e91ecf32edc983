/*
 * Runs the app's start screen: it first gates on a one-time privacy dialog, then routes to the
 * guide, to identity selection or to the welcome step, which may show a cached ad before the main
 * page. onInitStart starts BaiduHelper and calls showYinSi, whose stored key or OK button leads to
 * getPermissionSuccess. initWelcome clears the upload-photo cache, saves the version name and
 * starts PlayService if none is registered. It then opens the main page directly or shows the ad
 * with a four-second SkipCountDown, and the ad click and the skip button cancel mCount before they
 * leave.
 */
package com.caltabex.norletor.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.WelcomeImgBean;
import com.caltabex.norletor.helper.AdHelper;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.music.PlayService;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.a_2;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import java.io.File;

@c(a = R.layout.activity_welcome)
public class ActivityStart extends ActivityCommon {

    @BindView(R.id.rb_skip)
    RoundButton rbSkip;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Created only in initWelcome's ad branch; the click handlers cancel it before routing so
     * onFinish does not open the main page a second time.
     */
    private SkipCountDown mCount;

    @Override
    public void onInitStart() {
        BaiduHelper.start(this);
        showYinSi();
    }

    private void getPermissionSuccess() {
        // The checks run in order, the version check against SpHelper.getVersionName() first and
        // then the identity check; only when neither routes away does initWelcome run, and it is
        // initWelcome that saves the version name.
        if (!q.a(a_2.c(), SpHelper.getVersionName())) {
            // 打开引导页
            RouterHelper.startGuide(this);
        } else if (q.a(UserHelper.getUserIdentity())) {
            // 选择身份
            RouterHelper.startFirstIdentity(this);
        } else {
            // 广告页或主页
            initWelcome();
        }
    }

    /**
     * 广告页或主页
     */
    private void initWelcome() {
        // 删除上传图片的缓存
        ActivityTakePhoto.cleanCache();
        // 保存版本号
        SpHelper.saveVersionName();

        /* 启动音乐播放服务 */
        startPlayService();

        // 获取广告并显示
        WelcomeImgBean welcomeImgBean = AdHelper.getAd();
        // A null bean, or one whose needShow() is false, skips the ad entirely and opens the main
        // page at once.
        if (welcomeImgBean != null && welcomeImgBean.needShow()) {
            // 显示广告页
            com.fast.library.b.a_2.a(ivImg, new File(welcomeImgBean.getLocalPath()));
            d.b(new View[]{rbSkip});
            // 广告点击事件
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 去详情
                    mCount.cancel();
                    RouterHelper.startMain(ActivityStart.this, welcomeImgBean);
                }
            });
            // 广告计时
            mCount = new SkipCountDown(4000, 1000);
            mCount.start();
        } else {
            // 直接进入主页
            RouterHelper.startMain(getActivity());
        }
    }

    @OnClick(R.id.rb_skip)
    public void onClick() {
        // 跳过广告
        mCount.cancel();
        RouterHelper.startMain(getActivity());
    }

    /**
     * Leaving out super means the back key neither finishes this screen nor leaves the start flow.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the fade pair replaces the default exit animation of this
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 启动播放服务
     */
    public void startPlayService() {
        // Starts PlayService only while MusicManager reports no service, so re-entering this
        // screen does not issue another start request.
        if (MusicManager.getService() == null) {
            this.startService(new Intent(this, PlayService.class));
        }
    }

    /**
     * 显示隐私
     */
    private void showYinSi() {
        // The OK handler below writes the key ShowYinSi1, and this check on the same key decides
        // whether the dialog is skipped and routing starts at once.
        if (SpHelper.getSp().b("ShowYinSi1")) {
            getPermissionSuccess();
        } else {
            NiceDialog.b().b(R.layout.dialog_yinsi).a(new ViewConvertListener() {
                @Override
                public void convertView(com.fast.frame.dialog.a_2 holder, final BaseNiceDialog dialog) {
                    super.convertView(holder, dialog);

                    holder.a(R.id.rbOk, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 已经展示过隐私收集
                            SpHelper.getSp().a("ShowYinSi1", "ShowYinSi1");
                            dialog.dismiss();
                            // Routing begins only after the user accepts, once the flag is written
                            // and the dialog is dismissed.
                            getPermissionSuccess();
                        }
                    });

                    holder.a(R.id.tvYinSi, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.startAbout(ActivityStart.this, "AGREEMENT");
                        }
                    });

                    holder.a(R.id.rbCancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Cancel takes no route forward, so the start flow stops here.
                            com.fast.library.ui.a_2.a().c();
                        }
                    });
                }
            }).b(false).a(getSupportFragmentManager());
        }
    }

    /**
     * 自定义倒计时时间
     */
    private class SkipCountDown extends CountDownTimer {

        public SkipCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 3999 ms left shows 跳过3s.
            int time = (int) (millisUntilFinished / 1000);
            d.a(rbSkip, String.format("跳过%ss", time));
        }

        @Override
        public void onFinish() {
            // 直接进入主页
            RouterHelper.startMain(getActivity());
        }
    }

}
