// Stand-in for the player callback interface of the video player kit that no registry serves; members as the app calls them.
package com.tencent.liteav.demo.superplayer;

/**
 * Player events. Times are in seconds.
 */
public interface IPlayerBack {
    void onSwitchMode(boolean isFull);

    void onPlayerStart();

    void onPlayerPause();

    void onPlayerPlaying(long current, long duration, long playable);

    void onSpeedChange(float speedLevel);

    void onToBuy();
}
