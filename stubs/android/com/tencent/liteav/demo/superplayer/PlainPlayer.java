// Stand-in for the video player SDK that no registry serves: a plain player that reports start, pause, position and duration from the media it is given, and draws nothing.
package com.tencent.liteav.demo.superplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Plays by the clock: while playing, the position moves on by the speed once a second and is
 * reported through onPlayerPlaying. The duration is read from the media when it can be (a URL or a
 * file path), else it is 0 and the position runs on without end.
 */
public class PlainPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IPlayerBack listener;
    private String source;
    private long positionMs;
    private long durationMs;
    private float speed = 1f;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            positionMs += (long) (1000 * speed);
            boolean ended = durationMs > 0 && positionMs >= durationMs;
            if (ended) positionMs = durationMs;
            report();
            if (ended) onPause();
            else if (playing) schedule();
        }
    };

    public PlainPlayer(IPlayerBack listener) {
        this.listener = listener;
    }

    /** Starts media from the beginning. */
    public void play(String media) {
        release();
        source = media;
        readDuration(media);
        onResume();
    }

    public void seekTo(int seconds) {
        positionMs = Math.max(0, seconds) * 1000L;
        if (durationMs > 0) positionMs = Math.min(positionMs, durationMs);
    }

    public void onPause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        listener.onPlayerPause();
    }

    /** Plays on from the current position; at the end it starts over. */
    public void onResume() {
        if (playing || source == null) return;
        if (durationMs > 0 && positionMs >= durationMs) positionMs = 0;
        playing = true;
        listener.onPlayerStart();
        if (playing) schedule();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Stops without reporting and forgets the media. */
    public void release() {
        playing = false;
        handler.removeCallbacks(tick);
        source = null;
        positionMs = 0;
        durationMs = 0;
    }

    /** One pending tick at most, however often play is paused and resumed from callbacks. */
    private void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void report() {
        long duration = durationMs / 1000;
        long current = positionMs / 1000;
        listener.onPlayerPlaying(current, duration, duration > 0 ? duration : current);
    }

    private void readDuration(String media) {
        new Thread(() -> {
            long ms = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (media.startsWith("http://") || media.startsWith("https://")) {
                    retriever.setDataSource(media, new HashMap<>());
                } else {
                    retriever.setDataSource(media);
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) ms = Long.parseLong(value);
            } catch (Exception ignored) {
                // not a URL or a readable file (e.g. a file id): the duration stays unknown
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            long found = ms;
            handler.post(() -> {
                if (media.equals(source)) durationMs = found;
            });
        }).start();
    }
}
