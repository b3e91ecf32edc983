/*
 * Plays back a recorded session whose id arrives as the "id" extra set by start(). onInitStart
 * fetches the record through Api.get().searchRecord. On success it stores the bean, shows its
 * title, registers this activity as the player callback, plays the first file and attaches the tab
 * fragments once. The lifecycle methods pause, resume, reset and release the SuperPlayerView
 * depending on its play mode. The full-screen callbacks switch the bar layout and the status bar.
 */
package com.caltabex.norletor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.Live.ReplayVideoInfoBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.m;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.liteav.play.SuperPlayerModel;
import com.tencent.liteav.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@c(a = R.layout.activity_replay_dett_room)
public class ReplayDettRoomActivity extends ActivityCommon implements SuperPlayerView.OnSuperPlayerViewCallback {

    private static final String ROOM_ID = "id";
    private SlidingTagHelper slidingTagHelper;
    /**
     * Null until searchRecord succeeds, so getReplayVideoBean returns null before then.
     */
    private ReplayVideoInfoBean mReplayVideoInfoBean;
    /**
     * Stores id under ROOM_ID, which onInitStart reads back as the record to fetch.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ReplayDettRoomActivity.class);
        intent.putExtra(ROOM_ID, id);
        activity.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preview_video)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.bar_layout)
    FrameLayout barLayout;

    @Override
    public void onInitStart() {
        // Sets barLayout as the ImmersionBar title bar and asks for dark status-bar text.
        ImmersionBar.with(this).titleBar(barLayout).statusBarDarkFont(true).init();
        // Created before the intent check, so the helper exists even when the method returns
        // early.
        slidingTagHelper = new SlidingTagHelper(tabLayout, vp);
        if (getIntent() == null) {
            return;
        }
        // The fetched record comes back through the onSuccess of an anonymous f subclass.
        Api.get().searchRecord(getIntent().getStringExtra(ROOM_ID), new f<ReplayVideoInfoBean>() {
            @Override
            public void onSuccess(ReplayVideoInfoBean bean) {
                if (bean != null) {
                    mReplayVideoInfoBean = bean;
                    d.a(title, bean.title);
                    mSuperPlayerView.setPlayerViewCallback(ReplayDettRoomActivity.this);
                    // Only the first entry of files plays; nothing plays when the list is empty.
                    if (bean.files != null && !bean.files.isEmpty()) {
                        mSuperPlayerView.playWithModel(createModel(bean.files.get(0).url));
                    }
                    // The fragments are attached only while isBind is false, so the tab pages are
                    // set up at most once.
                    if (!slidingTagHelper.isBind) {
                        slidingTagHelper.setFragments(getSupportFragmentManager(), ReplayDettRoomActivity.this, SlidingTagHelper.replayVideo());
                    }
                } else {
                    // A null bean passes a no-data text to e.a().a and closes the screen.
                    e.a().a("暂无数据");
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In play mode 2, back only calls quitFullScreen and the activity stays open.
        if (mSuperPlayerView.getPlayMode() == 2) {
            mSuperPlayerView.quitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    private SuperPlayerModel createModel(String url) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = m.a("0000000000");
        model.url = url;
        return model;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume acts only when play state is 1, and in mode 3 it also requests mode 1.
        if (mSuperPlayerView.getPlayState() == 1) {
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.requestPlayMode(1);
            }
        }
    }

    public ReplayVideoInfoBean getReplayVideoBean() {
        return mReplayVideoInfoBean;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In play mode 3 the player is not paused along with the activity.
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuperPlayerView != null) {
            // resetPlayer is skipped in mode 3, but release runs in every mode.
            if (mSuperPlayerView.getPlayMode() != 3) {
              mSuperPlayerView.resetPlayer();
            }
            mSuperPlayerView.release();
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // On entering full-screen play, barLayout is passed to d.a and the status bar is hidden.
        d.a(barLayout);
        ImmersionBar.hideStatusBar(getWindow());
    }

    @Override
    public void onStopFullScreenPlay() {
        d.b(barLayout);
        // Clearing FLAG_FULLSCREEN and then re-running ImmersionBar with dark text reverses what
        // onStartFullScreenPlay did.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    /**
     * This and the player callbacks below are empty, so close, float window, error and completion
     * events do nothing on this screen.
     */
    @Override
    public void closePage() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onPlayError(int code, String errMsg) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * The exit view finishes the activity directly, without the play-mode check that onBackPressed
     * makes.
     */
    @OnClick(R.id.exit)
    public void onViewClicked() {
        finish();
    }
}
