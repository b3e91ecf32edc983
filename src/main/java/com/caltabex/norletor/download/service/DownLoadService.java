package com.caltabex.norletor.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the download manager alive while the app downloads; getDownLoadManager() is null until the
 * service has started.
 */
public class DownLoadService extends Service {

    private static DownLoadManager downLoadManager;

    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downLoadManager = new DownLoadManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (downLoadManager != null) {
            downLoadManager.stopAllTask();
            downLoadManager = null;
        }
        super.onDestroy();
    }
}
