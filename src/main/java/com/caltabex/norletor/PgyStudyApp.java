/*
 * Application entry point that publishes itself and a main-thread Handler through static fields,
 * then runs com.fast.library.a_2.a, AppDataBase.init and push setup. The statics are assigned
 * before those calls, so the code they run can already reach getInstance() and mHanlder.
 */
package com.caltabex.norletor;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.caltabex.norletor.db.AppDataBase;
import com.caltabex.norletor.push.PushInit;

public class PgyStudyApp extends Application {

    /**
     * Null until onCreate runs, so getInstance() returns null before the application object has
     * been created.
     */
    public static PgyStudyApp mContext;
    /**
     * Bound to the main looper, so any Runnable posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public static Handler mHanlder;

    /**
     * Aliyun push device id sent with logins; empty until a push channel reports one.
     */
    public String aliDeviceID = "";

    public static PgyStudyApp getInstance() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mHanlder = new Handler(Looper.getMainLooper());
        com.fast.library.a_2.a(this);
        AppDataBase.init(this);
        PushInit.getInstance().init();
    }
}
