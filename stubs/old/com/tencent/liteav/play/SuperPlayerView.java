package com.tencent.liteav.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent SuperPlayer view: a plain player that draws nothing. A model with a URL
 * is played with the platform MediaPlayer, which gives the position and the end; a VOD file id
 * needs Tencent's service and fails with onPlayError. Play modes: 1 window, 2 full screen, 3 float;
 * play states: 1 playing, 2 paused, 0 stopped.
 */
public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void closePage();

        void onPlayError(int code, String message);

        void onComplete();
    }

    private OnSuperPlayerViewCallback callback;
    private MediaPlayer player;
    private int playMode = 1;
    private int playState;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback viewCallback) {
        callback = viewCallback;
    }

    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        if (model.url == null || model.url.isEmpty()) {
            if (callback != null) callback.onPlayError(-1, "no video service for file " + (model.videoId == null ? null : model.videoId.fileId));
            return;
        }
        // No surface is ever set on this MediaPlayer, so a URL gives only its sound; Tencent's
        // SuperPlayerView also shows the picture.
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            playState = 1;
        });
        player.setOnCompletionListener(mp -> {
            playState = 0;
            if (callback != null) callback.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playState = 0;
            if (callback != null) callback.onPlayError(what, "play error " + extra);
            return true;
        });
        try {
            player.setDataSource(model.url);
            player.prepareAsync();
        } catch (Exception e) {
            if (callback != null) callback.onPlayError(-1, e.getMessage());
        }
    }

    public void onPause() {
        if (player != null && playState == 1) {
            player.pause();
            playState = 2;
        }
    }

    public void onResume() {
        if (player != null && playState == 2) {
            player.start();
            playState = 1;
        }
    }

    public void seek(float seconds) {
        if (player != null) player.seekTo((int) (seconds * 1000));
    }

    public float getCurrentPlaybackTime() {
        return player == null ? 0 : player.getCurrentPosition() / 1000f;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayState() {
        return playState;
    }

    public void requestPlayMode(int mode) {
        int old = playMode;
        playMode = mode;
        if (callback == null || old == mode) return;
        if (mode == 2) callback.onStartFullScreenPlay();
        else if (mode == 3) callback.onStartFloatWindowPlay();
        else if (old == 2) callback.onStopFullScreenPlay();
    }

    public void quitFullScreen() {
        requestPlayMode(1);
    }

    public void resetPlayer() {
        if (player != null) player.release();
        player = null;
        playState = 0;
    }

    public void release() {
        resetPlayer();
    }
}
