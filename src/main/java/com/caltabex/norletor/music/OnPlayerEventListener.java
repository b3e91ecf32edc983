/*
 * Receives PlayService's playback events through MusicManager's listener list: item changes,
 * start, pause, position and buffering.
 */
package com.caltabex.norletor.music;

public interface OnPlayerEventListener {
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /** Position and duration in milliseconds. */
    void onPublish(int progress, int max);

    void onBufferingUpdate(int percent);
}
