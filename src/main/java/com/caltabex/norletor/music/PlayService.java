/*
 * Drives a single MediaPlayer through four states (IDLE, PREPARING, PLAYING, PAUSE) and tells the
 * listeners registered with MusicManager about each change. play prepares asynchronously, and the
 * prepared callback calls start, which starts a self-repeating publish task. Pausing or stopping
 * removes that task. The service registers itself with MusicManager in onCreate and clears that
 * link in onDestroy.
 */
package com.caltabex.norletor.music;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/**
 * Plays MusicManager's list with a MediaPlayer: one item at a time, the next when one ends, and
 * the position published twice a second while playing.
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener {

    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSE = 3;

    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    /**
     * The value is -1 until the first play, which playPause treats as index 0.
     */
    private int position = -1;
    private Music playingMusic;

    /**
     * The task reposts itself every 500 ms only while the state is PLAYING, so any other state
     * ends the loop on its next run.
     */
    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (state == PLAYING) {
                for (OnPlayerEventListener l : MusicManager.listeners()) {
                    l.onPublish(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getPlayService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener l : MusicManager.listeners()) l.onBufferingUpdate(percent);
        });
        player.setOnPreparedListener(mp -> start());
        MusicManager.getInstance().setPlayService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    void play(int index) {
        if (MusicManager.getMusicList().isEmpty()) {
            return;
        }
        int size = MusicManager.getMusicList().size();
        // The index wraps both ways: with 3 items, -1 becomes 2 and 3 becomes 0, so prev on the
        // first item goes to the last and next on the last goes to the first.
        position = (index % size + size) % size;
        playingMusic = MusicManager.getMusicList().get(position);
        for (OnPlayerEventListener l : MusicManager.listeners()) l.onChange(playingMusic);
        try {
            // reset must come first so that setDataSource is allowed whatever state the previous
            // item left the player in.
            player.reset();
            player.setDataSource(playingMusic.path);
            player.prepareAsync();
            // PREPARING lasts until the prepared listener calls start; playPause and seekTo do
            // nothing in this state.
            state = PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e("PlayService", "Cannot play " + playingMusic.path, e);
            state = IDLE;
            // Listeners heard onChange; tell them nothing is playing so the play button resets.
            for (OnPlayerEventListener l : MusicManager.listeners()) l.onPlayerPause();
        }
    }

    private void start() {
        player.start();
        state = PLAYING;
        // Removing before posting keeps only one publish loop running when start is called again.
        handler.removeCallbacks(publish);
        handler.post(publish);
        for (OnPlayerEventListener l : MusicManager.listeners()) l.onPlayerStart();
    }

    private void pause() {
        player.pause();
        state = PAUSE;
        handler.removeCallbacks(publish);
        for (OnPlayerEventListener l : MusicManager.listeners()) l.onPlayerPause();
    }

    public void playPause() {
        if (state == PLAYING) {
            pause();
        } else if (state == PAUSE) {
            start();
        } else if (state == IDLE) {
            play(Math.max(position, 0));
        }
    }

    public void next() {
        play(position + 1);
    }

    public void prev() {
        play(position - 1);
    }

    public void seekTo(int msec) {
        if (state == PLAYING || state == PAUSE) {
            player.seekTo(msec);
        }
    }

    public void stop() {
        if (state == IDLE) {
            return;
        }
        if (state == PLAYING) {
            // Pausing first makes sure listeners get onPlayerPause before the player is reset.
            pause();
        }
        player.reset();
        state = IDLE;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPausing() {
        return state == PAUSE;
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public int getPlayingPostion() {
        return position;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Since play wraps the index, finishing the last item goes back to the first, so the list
        // repeats.
        next();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(publish);
        player.release();
        // The link is cleared only if it still points to this instance, so a newer service is not
        // unregistered.
        if (MusicManager.getService() == this) {
            MusicManager.getInstance().setPlayService(null);
        }
        super.onDestroy();
    }
}
