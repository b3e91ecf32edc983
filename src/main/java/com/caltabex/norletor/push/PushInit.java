/*
 * Registers the app with the MiPush service, but only from the app's main process. getInstance
 * lazily builds one shared instance around PgyStudyApp.getInstance(), and init forwards to
 * initMIPush. initMIPush calls registerPush only when shouldInit finds, in the running process
 * list, an entry whose pid is this process's pid and whose name equals the package name.
 */
package com.caltabex.norletor.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.caltabex.norletor.PgyStudyApp;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 类描述   :推送工具类
 **/
public class PushInit {

    private PgyStudyApp mContext;
    private int resultCode = 0;
    public static PushInit mPushInit;

    public static PushInit getInstance(){
        if (mPushInit == null){
            synchronized (PushInit.class){
                mPushInit = new PushInit(PgyStudyApp.getInstance());
            }
        }
        return mPushInit;
    }

    public PushInit(PgyStudyApp context) {
        mContext = context;
    }

    public void init() {
        initMIPush();
    }

    /**
     * 小米推送初始化
     */
    private int initMIPush() {
        // 注册小米push服务
        if (shouldInit()) {
            // Credentials are read from PushConfig's static fields at call time, so any change to
            // them must happen before init.
            MiPushClient.registerPush(mContext,
                    PushConfig.push_xiaomi_appId, PushConfig.push_xiaomi_key);
        }
        // Returns 0 whether or not registration was attempted.
        return 0;
    }

    /**
     * 判断当前是否运行在主进程中
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = Process.myPid();
        // Secondary Android processes are named like package:suffix, so they fail the equals test;
        // an empty list also falls through to false.
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == myPid && mainProcessName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }

}
