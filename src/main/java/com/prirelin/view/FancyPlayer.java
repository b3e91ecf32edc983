/*
 * A video player view that builds all its children in code: a cover image filling the frame, a top
 * bar and a bottom bar laid over it. Button clicks drive the wrapped PlainPlayer. The player
 * reports back through an inner IPlayerBack, which updates the play button and time label and
 * forwards start, pause and progress to the caller's playerBack. The full flag is shared by the
 * mode button and the back button, and onSwitchWindowMode is the only place that changes it. As a
 * lifecycle observer, the view pauses with its owner, resumes only what it paused itself, and
 * releases the player on destroy or detach.
 */
package com.prirelin.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prirelin.common.ContextExKt;
import com.tencent.liteav.demo.superplayer.IPlayerBack;
import com.tencent.liteav.demo.superplayer.PlainPlayer;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * 视频播放器：封面、标题栏（返回、标题）和控制栏（播放/暂停、进度、倍速、购买、全屏）。
 * Player events go to playerBack. Written in Java so callers may use both the property and the
 * getter/setter forms of player and playerBack.
 */
public class FancyPlayer extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * The speed button steps through these values in this order and wraps around.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};

    private ImageView cover;
    private TextView back;
    private TextView title;
    private TextView playButton;
    private TextView time;
    private TextView speedButton;
    private TextView buyButton;
    private TextView modeButton;
    private PlainPlayer player;
    private IPlayerBack playerBack;
    private Runnable backListener;
    /**
     * True while in full screen. It sets the mode button's text and decides what the back button
     * does.
     */
    private boolean full;
    /**
     * Starts at 0, which is 1f, matching the initial "1.0X" label.
     */
    private int speedIndex;
    /**
     * Set only when onPause stopped a playing video. This way onResume does not restart a video
     * the user paused.
     */
    private boolean pausedByLifecycle;

    /** The plain player needs no set-up; kept as the app's start-up hook. */
    public static void initTXPlayer(Application app) {
    }

    public FancyPlayer(Context context) {
        this(context, null);
    }

    /**
     * The cover is added first, so the bars added afterwards are drawn over it.
     */
    public FancyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // bar adds itself to this frame, pinned to the given edge.
        LinearLayout top = bar(context, Gravity.TOP);
        back = text(context, top, "返回", 0);
        back.setVisibility(GONE);
        // In full screen, back first returns to window mode. Only in window mode does it run the
        // caller's listener.
        back.setOnClickListener(v -> {
            if (full) onSwitchWindowMode();
            else if (backListener != null) backListener.run();
        });
        // Weight 1 lets the title take the width left over by the other bar items.
        title = text(context, top, "", 1);

        LinearLayout bottom = bar(context, Gravity.BOTTOM);
        playButton = text(context, bottom, "播放", 0);
        // The button text is not changed here. It follows onPlayerStart and onPlayerPause, which
        // the player reports.
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) player.onPause();
            else player.onResume();
        });
        time = text(context, bottom, "00:00/00:00", 1);
        speedButton = text(context, bottom, "1.0X", 0);
        speedButton.setOnClickListener(v -> {
            // Worked example: an index of 3 (2f) becomes (3 + 1) % 4 = 0, so speed returns to 1f.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            float speed = SPEEDS[speedIndex];
            player.setSpeed(speed);
            // Java's float-to-string conversion gives "1.25X" for 1.25f and "2.0X" for 2f.
            speedButton.setText(speed + "X");
            if (playerBack != null) playerBack.onSpeedChange(speed);
        });
        buyButton = text(context, bottom, "购买", 0);
        // Hidden until play is called with lock set.
        buyButton.setVisibility(GONE);
        buyButton.setOnClickListener(v -> {
            if (playerBack != null) playerBack.onToBuy();
        });
        modeButton = text(context, bottom, "全屏", 0);
        modeButton.setOnClickListener(v -> onSwitchWindowMode());

        // These callbacks write to playButton and time, which are built above.
        player = new PlainPlayer(new IPlayerBack() {
            @Override
            public void onSwitchMode(boolean isFull) {
            }

            @Override
            public void onPlayerStart() {
                playButton.setText("暂停");
                if (playerBack != null) playerBack.onPlayerStart();
            }

            @Override
            public void onPlayerPause() {
                playButton.setText("播放");
                if (playerBack != null) playerBack.onPlayerPause();
            }

            @Override
            public void onPlayerPlaying(long current, long duration, long playable) {
                // With current 125 and duration 3600, the label reads "02:05/60:00".
                time.setText(clock(current) + "/" + clock(duration));
                if (playerBack != null) playerBack.onPlayerPlaying(current, duration, playable);
            }

            @Override
            public void onSpeedChange(float speedLevel) {
            }

            @Override
            public void onToBuy() {
            }
        });
    }

    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The translucent black background lets the cover show through behind the buttons.
        bar.setBackgroundColor(0x66000000);
        int pad = ContextExKt.dip(context, 8);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView text(Context context, LinearLayout bar, String text, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        int pad = ContextExKt.dip(context, 8);
        view.setPadding(pad, 0, pad, 0);
        // Any positive weight gets width 0, so the LinearLayout sizes that view from the leftover
        // space. The other views wrap their content.
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * Minutes are not capped at 59: 3725 seconds gives "62:05".
     */
    private static String clock(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public PlainPlayer getPlayer() {
        return player;
    }

    public IPlayerBack getPlayerBack() {
        return playerBack;
    }

    public void setPlayerBack(IPlayerBack playerBack) {
        this.playerBack = playerBack;
    }

    /** Shows the back button, which runs this listener in window mode. */
    public void setBackListener(Runnable listener) {
        backListener = listener;
        // Setting a listener also makes the hidden back button visible.
        back.setVisibility(VISIBLE);
    }

    public void showBackButton(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void playByUrl(String url, String coverUrl, boolean lock) {
        play(url, coverUrl, lock);
    }

    /** fileId names the media on the video service; the plain player gets no duration for it. */
    public void playByFileId(String fileId, String coverUrl, boolean lock) {
        play(fileId, coverUrl, lock);
    }

    public void playByFileId(String fileId, String coverUrl) {
        play(fileId, coverUrl, false);
    }

    /**
     * Coil loads the cover asynchronously, so playback starts without waiting for the image.
     */
    private void play(String media, String coverUrl, boolean lock) {
        Context context = getContext();
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(coverUrl).target(cover).build());
        buyButton.setVisibility(lock ? VISIBLE : GONE);
        player.play(media);
    }

    /** Switches between window and full screen (landscape, system bars hidden). */
    public void onSwitchWindowMode() {
        // The flag flips first, so the label, orientation, bars and callback all follow the new
        // state.
        full = !full;
        modeButton.setText(full ? "小屏" : "全屏");
        Activity activity = activity();
        if (activity != null) {
            // Sensor landscape allows either landscape direction. Leaving full screen forces
            // portrait, whatever the orientation was before.
            activity.setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowInsetsControllerCompat controller =
                    WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            // With this behavior, a swipe in full screen shows the hidden bars only for a moment.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (full) controller.hide(WindowInsetsCompat.Type.systemBars());
            else controller.show(WindowInsetsCompat.Type.systemBars());
        }
        // The caller is told after the window has changed.
        if (playerBack != null) playerBack.onSwitchMode(full);
    }

    /**
     * Walks down ContextWrapper layers, such as a theme wrapper, to the Activity underneath.
     * Returns null if the chain ends without one.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // A video that is not playing is left alone and not marked as paused by the lifecycle.
        if (player.isPlaying()) {
            pausedByLifecycle = true;
            player.onPause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            player.onResume();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Unregistering stops this owner from calling back again.
        owner.getLifecycle().removeObserver(this);
        player.release();
    }

    /** A player whose view is gone stops for good, so it no longer reports to the page. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        player.release();
    }
}
