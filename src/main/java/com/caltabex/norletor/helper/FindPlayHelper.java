/*
 * Drives a bottom playback bar through one shared static instance. init binds the bar's views from
 * a fragment's view, remembers the activity weakly, binds PlayService and registers a listener
 * with MusicManager. The service connection then hands the service to MusicManager, and the
 * listener keeps title, cover, play icon and progress in step. Clicks stop or toggle playback or
 * open the full player through FragmentPlayHelper, and onDestroy from the same activity undoes
 * init.
 */
package com.caltabex.norletor.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.music.Music;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.music.OnPlayerEventListener;
import com.caltabex.norletor.music.PlayService;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.MarqueeTextView;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.r;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 底部播放控件
 */

public class FindPlayHelper {
    @BindView(R.id.pb_play_bar)
    ProgressBar pbPlayBar;
    @BindView(R.id.civ_img)
    CircleImageView civImg;
    @BindView(R.id.tv_play_title)
    MarqueeTextView tvPlayTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_bottom_play)
    LinearLayout llPlay;
    @BindView(R.id.fl_bottom_play)
    FrameLayout flPlay;
    /**
     * Created eagerly and returned by getInstance, so every screen shares one bar state; each init
     * rebinds it to the newest activity and view.
     */
    private static FindPlayHelper sPlayHelper = new FindPlayHelper();           // 音乐播放控件
    private FragmentPlayHelper mFragmentPlayHelper;                             // 播放界面帮助类，用于管理播放Fragment
    private ServiceConnection mPlayServiceConnection;
    private Unbinder mUnbinder;
    private WeakReference<ActivityFrame> mActivity;
    /**
     * Holds bindService's return value; unbindService is only called while this is true.
     */
    private boolean isBind = false;                                             // 播放服务是否绑定

    private FindPlayHelper(){
    }

    public static FindPlayHelper getInstance(){
        return sPlayHelper;
    }

    public void init(ActivityFrame activity, View fragment){
        if(r.a(activity) && null != fragment){
            // The previous activity's connection is released first, so the helper holds one
            // binding at a time.
            if (null != mPlayServiceConnection && isBind && null != mActivity && null != mActivity.get()) {
                mActivity.get().unbindService(mPlayServiceConnection);
                isBind = false;
            }
            mUnbinder = ButterKnife.bind(this, fragment);
            mActivity = new WeakReference<>(activity);
            mFragmentPlayHelper = new FragmentPlayHelper(activity);
            // mActivity is set just above, and bindService reads it.
            bindService();
            MusicManager.addPlayEventListener(playerEventListener);
            // If a track is already playing when the screen opens, the bar is filled at once
            // instead of waiting for the next onChange.
            if(null != MusicManager.getService() && null != MusicManager.getService().getPlayingMusic() && MusicManager.getService().isPlaying()){
                setPlayInfo(MusicManager.getService().getPlayingMusic());
            }
        }
    }

    private void bindService(){
//    绑定播放服务
        Intent intent = new Intent();
        intent.setClass(mActivity.get(), PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // False means the system did not bind; isBind then stays false and no later unbindService
        // is attempted.
        isBind = mActivity.get().bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Requires a prior successful init, since mFragmentPlayHelper is used without a null check.
     * Once a later activity has initialised the helper it belongs to that one, and an earlier
     * activity's destroy leaves it alone.
     */
    public void onDestroy(ActivityFrame activity){
        if (null == mActivity || mActivity.get() != activity) {
            return;
        }
        mFragmentPlayHelper.onDestroy();
        if(null != mUnbinder){
            mUnbinder.unbind();
        }
        // The listener is removed so the shared MusicManager stops updating views that were just
        // unbound.
        MusicManager.removePlayEventListener(playerEventListener);
        if ( null != mPlayServiceConnection && isBind && null != mActivity && null != mActivity.get()) {
            mActivity.get().unbindService(mPlayServiceConnection);
            isBind = false;
        }
    }

    public void play(ArrayList<DailyBean> beans, int index){
        // MusicManager must already hold a connected service, since getService() is used right
        // after without a null check.
        MusicManager.getInstance().play(beans, index);
        setPlayInfo(MusicManager.getService().getPlayingMusic());
    }

    private void setPlayInfo(Music music){
        if(null != music){
            d.a(tvPlayTitle, music.title);
            XUtils.setNormalImg(civImg, music.coverPath);
            // The icon shows the opposite action: pause while playing, start while paused.
            if(MusicManager.getService().isPlaying()){
                ivPlay.setImageResource(R.drawable.find_play_pause);
            } else {
                ivPlay.setImageResource(R.drawable.find_play_start);
            }
            d.b(flPlay);
        }

    }

    @OnClick({R.id.fl_close, R.id.iv_play, R.id.ll_bottom_play})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fl_close:
                d.a(flPlay);
                MusicManager.getService().stop();
                break;
            case R.id.iv_play:
                MusicManager.getService().playPause();
                break;
            case R.id.ll_bottom_play:
                // Opens the full playing screen; FragmentPlayHelper ignores this if that screen is
                // already shown.
                mFragmentPlayHelper.show();
                break;

        }
    }

    /**
     * 绑定服务监听
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService mPlayService = ((PlayService.PlayBinder) service).getPlayService();
            // MusicManager receives the service here, and later getService() calls rely on it.
            MusicManager.getInstance().setPlayService(mPlayService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }

    /**
     * 播放监听
     */
    private OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {
        @Override
        public void onChange(Music music) {
            setPlayInfo(music);
        }

        @Override
        public void onPlayerStart() {
            ivPlay.setImageResource(R.drawable.find_play_pause);
        }

        @Override
        public void onPlayerPause() {
            ivPlay.setImageResource(R.drawable.find_play_start);
        }

        @Override
        public void onPublish(int progress, int max) {
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // with an old max of 100, progress 150 of a new max 300 would otherwise be cut to 100.
            pbPlayBar.setMax(max);
            pbPlayBar.setProgress(progress);
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

    };

    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returns true when Back closed the playing screen, so the caller should not handle the
        // key further.
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }
}
