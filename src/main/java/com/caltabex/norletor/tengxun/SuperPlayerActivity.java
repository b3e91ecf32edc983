/*
 * Plays one Tencent cloud VOD file, named by the "id" and "title" intent extras, in a
 * SuperPlayerView and resumes from a saved position. onInitStart sets the app id and global player
 * config, then either plays at once or, when isOpenBackgroundPlay holds, first requests the
 * overlay permission through AndPermission. onPause hands the playback time to SpHelper under the
 * per-file key that playVideo also uses, and a positive value found there triggers a seek. The
 * lifecycle methods keep playback alive while the player is in floating-window mode 3, and back
 * presses move the video into that window when background play is on.
 */
package com.caltabex.norletor.tengxun;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.permission.DialogAlert;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.library.ui.ToastUtils;
import com.fast.library.utils.Convert;
import com.fast.library.utils.StringUtils;
import com.tencent.liteav.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.play.SuperPlayerModel;
import com.tencent.liteav.play.SuperPlayerVideoId;
import com.tencent.liteav.play.SuperPlayerView;
import com.tencent.rtmp.TXLiveBase;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class SuperPlayerActivity extends ActivityCommon implements SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Passed to TXLiveBase.setAppID and, converted with Convert.toInt, to each model's appId.
     */
    private static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";

    @BindView(R.id.superVodPlayerView)
    public SuperPlayerView mSuperPlayerView;

    private String fileId;
    private String title;

    /**
     * Set by the floating window's close button and by closePage; it makes isOpenBackgroundPlay
     * false for the rest of this activity, so later back and return presses finish instead of
     * floating.
     */
    private boolean needClose = false;

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Missing extras leave the fields null; a missing or empty id ends the activity in
        // onInitStart.
        if (intent.hasExtra("id")) {
            fileId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void onInitStart() {
        setTitleBarText(title);
        // App id and global config are set before playVideo builds its model, which carries the
        // same id.
        TXLiveBase.setAppID(TENCENT_APP_ID);

        initSuperVodGlobalSetting();

        if (!StringUtils.isEmpty(fileId)) {
            if (isOpenBackgroundPlay()) {
                // The overlay permission matters only for background play, which continues in a
                // floating window: denial shows a non-cancellable alert whose button finishes the
                // page, and the rationale dialog resumes the request through executor.execute().
                AndPermission
                        .with(this)
                        .overlay()
                        .onDenied(new Action<Void>() {
                            @Override
                            public void onAction(Void data) {
                                // 未授予悬浮窗权限
                                DialogAlert.create(getActivity())
                                        .setTitle("提示")
                                        .setMessage("您未打开新学习使用悬浮窗开关！")
                                        .setConfirmListener(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        })
                                        .setConfirmText("确定")
                                        .setCancel(false)
                                        .show();
                            }
                        })
                        .onGranted(new Action<Void>() {
                            @Override
                            public void onAction(Void data) {
                                // 已授予悬浮窗权限
                                playVideo();
                            }
                        })
                        .rationale(new Rationale<Void>() {
                            @Override
                            public void showRationale(Context context, Void data, final RequestExecutor executor) {
                                DialogAlert.create(context)
                                        .setTitle("提示")
                                        .setMessage("请允许新学习使用悬浮窗权限。")
                                        .setConfirmListener(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                executor.execute();
                                            }
                                        })
                                        .setConfirmText("确定")
                                        .setCancel(false).show();
                            }
                        }).start();
            } else {
                playVideo();
            }
        } else {
            // Without a file id there is nothing to play, so the page shows a toast and closes.
            ToastUtils.getInstance().show("fileId为空");
            finish();
        }
    }

    /**
     * Also run by the retry button in onPlayError, which rebuilds the model and starts again from
     * the saved position.
     */
    private void playVideo() {
        // The string SpHelper returns for the per-file key is turned into a double; for example
        // "75.5" gives 75.5, so 2000 ms after playWithModel the player seeks to 75.5, while 0 or
        // less skips the seek.
        double currentTime = Convert.toDouble(SpHelper.getSp().b("superplayeractivity" + fileId, "0"));
        mSuperPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel model = createModel();
        mSuperPlayerView.playWithModel(model);
        if (currentTime > 0) {
            // Posted on the view with a 2000 ms delay rather than issued straight after
            // playWithModel.
            mSuperPlayerView.postDelayed(() -> mSuperPlayerView.seek((float) currentTime), 2000);
        }
    }

    /**
     * The video is addressed by its file id together with the appId.
     */
    private SuperPlayerModel createModel() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = Convert.toInt(TENCENT_APP_ID);
        model.title = this.title;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = this.fileId;
        return model;
    }

    /**
     * Configures the object from SuperPlayerGlobalConfig.getInstance(): floating window on with a
     * rect at 0,0 sized 810 by 540, one cache item, hardware acceleration and render mode 1.
     */
    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig instance = SuperPlayerGlobalConfig.getInstance();
        instance.enableFloatWindow = true;
        SuperPlayerGlobalConfig.TXRect txRect = new SuperPlayerGlobalConfig.TXRect();
        txRect.x = 0;
        txRect.y = 0;
        txRect.width = 810;
        txRect.height = 540;
        instance.floatViewRect = txRect;
        instance.maxCacheItem = 1;
        instance.enableHWAcceleration = true;
        instance.renderMode = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 播放状态 1：播放中；播放模式 1：窗口，2：全屏，3：悬浮窗
        if (mSuperPlayerView.getPlayState() == 1) {
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayMode() == 3) {
                // 从悬浮窗回到页面时切回窗口模式
                mSuperPlayerView.requestPlayMode(1);
            }
        }
        // In full-screen mode the immersive flags are reapplied on each resume, only on API 19 and
        // newer, where SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists.
        if (mSuperPlayerView.getPlayMode() == 2) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 19) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        // Paired with setKeepScreenOn(false) in onPause.
        mSuperPlayerView.setKeepScreenOn(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the floating window keeps playing, so what is stored
        // is the time at the moment the page was left.
        SpHelper.getSp().a("superplayeractivity" + fileId, Convert.toString(mSuperPlayerView.getCurrentPlaybackTime()));
        mSuperPlayerView.setKeepScreenOn(false);
        // In floating-window mode the player keeps running after the activity pauses; in the other
        // modes it pauses with the page.
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset is skipped in floating-window mode, but release() runs in all modes.
        if (mSuperPlayerView != null) {
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
            mSuperPlayerView.release();
        }
    }

    /**
     * Only a playing video moves into the floating window; otherwise the player is reset and the
     * page closes, as nothing would keep running.
     */
    private void showFloatWindow() {
        if (mSuperPlayerView.getPlayState() == 1) {
            mSuperPlayerView.requestPlayMode(3);
        } else {
            mSuperPlayerView.resetPlayer();
            this.finish();
        }
    }

    /**
     * Full-screen changes need no handling here; onResume reapplies the immersive flags while the
     * mode is 2.
     */
    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {
        // Marks the close as explicit, so back handling no longer tries to float the video.
        needClose = true;
        mSuperPlayerView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        // With background play on, the small return button goes through onBackPressed and can
        // float the video; otherwise it just closes.
        if (isOpenBackgroundPlay()) {
            onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onStartFloatWindowPlay() {
        // Sends the user to the home screen while the floating window plays, leaving this activity
        // in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void closePage() {
        needClose = true;
        finish();
    }

    @Override
    public void onComplete() {
        // 影片播放完毕
    }

    @Override
    public void onPlayError(int code, String message) {
        // Non-cancellable dialog: retry calls playVideo again and close finishes the page.
        DialogAlert.create(this)
                .setMessage(code + ":" + message)
                .setTitle("播放失败")
                .setCancel(false)
                .setConfirmText("重试")
                .setConfirmListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playVideo();
                    }
                })
                .setCancelText("关闭")
                .setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // With background play on, back floats a playing video or closes the page; otherwise the
        // default back behaviour applies.
        if (isOpenBackgroundPlay()) {
            showFloatWindow();
        } else {
            super.onBackPressed();
        }
    }

    private boolean isOpenBackgroundPlay() {
        // needClose overrides the stored setting, so after an explicit close the page acts as if
        // background play were off.
        return SpHelper.getSp().b("BackGroundPlay", false) && !needClose;
    }

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_tengxun;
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
