/*
 * Keeps one shared play list and the registered player listeners in static fields, and passes play
 * requests to whichever PlayService registered itself. play copies the chosen DailyBean list and
 * its Music items side by side, so the indexes in both lists match.
 */
package com.caltabex.norletor.music;

import com.caltabex.norletor.bean.DailyBean;

import java.util.ArrayList;

/**
 * The play list and the bound PlayService; the listeners hear the service's events.
 */
public class MusicManager {

    private static final MusicManager INSTANCE = new MusicManager();
    private static PlayService sService;
    private static final ArrayList<Music> sMusicList = new ArrayList<>();
    /**
     * Duplicates and null are ignored when a listener is added.
     */
    private static final ArrayList<OnPlayerEventListener> sListeners = new ArrayList<>();
    private final ArrayList<DailyBean> dailyList = new ArrayList<>();

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    public static PlayService getService() {
        return sService;
    }

    public static ArrayList<Music> getMusicList() {
        return sMusicList;
    }

    public static void addPlayEventListener(OnPlayerEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removePlayEventListener(OnPlayerEventListener listener) {
        sListeners.remove(listener);
    }

    static ArrayList<OnPlayerEventListener> listeners() {
        // A copy is returned so that a listener can add or remove listeners during a callback
        // without breaking the loop in PlayService.
        return new ArrayList<>(sListeners);
    }

    public void setPlayService(PlayService service) {
        sService = service;
    }

    public ArrayList<DailyBean> getDailyList() {
        return dailyList;
    }

    public void play(DailyBean bean) {
        ArrayList<DailyBean> list = new ArrayList<>();
        list.add(bean);
        play(list, 0);
    }

    /**
     * Makes list the play list and plays the item at index; nothing plays while no service is bound.
     */
    public void play(ArrayList<DailyBean> list, int index) {
        // Both lists are replaced even when no service is bound, so a service that binds later
        // plays the new list.
        dailyList.clear();
        dailyList.addAll(list);
        sMusicList.clear();
        for (DailyBean bean : list) {
            sMusicList.add(bean.getMusic());
        }
        if (sService != null) {
            // The index is not checked here; PlayService wraps it into the list's range.
            sService.play(index);
        }
    }
}
