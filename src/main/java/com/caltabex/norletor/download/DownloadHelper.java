/*
 * Singleton linking screens to the download service. startService launches the service if it has
 * no manager, then one second later picks up the manager, binds the current user and installs a
 * proxy listener. The proxy keeps the in-memory TaskInfo list in step with progress and
 * completion, records finished files through DailyDaoHelper, and forwards each event to at most
 * one registered listener. Task ids are DailyBean ids as text, which ties service callbacks back
 * to stored rows.
 */
package com.caltabex.norletor.download;

import android.content.Context;
import android.content.Intent;

import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.db.helper.DailyDaoHelper;
import com.caltabex.norletor.download.service.DownLoadListener;
import com.caltabex.norletor.download.service.DownLoadManager;
import com.caltabex.norletor.download.service.DownLoadService;
import com.caltabex.norletor.download.service.TaskInfo;
import com.caltabex.norletor.download.service.dbcontrol.bean.SQLDownLoadInfo;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.c.b;
import com.fast.library.utils.l;
import com.fast.library.utils.m;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class DownloadHelper {

    /**
     * Holder idiom: INSTANCE is created when HolderClass is first loaded on the first call, and
     * class loading makes that thread-safe.
     */
    public static DownloadHelper getInstance() {
        return HolderClass.INSTANCE;
    }

    /**
     * Only one outside listener at a time; registering replaces the previous one.
     */
    private DownLoadListener mDownloadListener;

    private ProyDownloadManagerListener proyDownloadManagerListener = new ProyDownloadManagerListener();

    /**
     * Starts empty and is replaced by the manager's task list once the delayed step in
     * startService finds a manager. addTask appends to it.
     */
    private ArrayList<TaskInfo> mTaskInfos = new ArrayList();

    /**
     * Null until the delayed step in startService finds the service's manager. Methods here check
     * it before use, but getManager may return null.
     */
    private DownLoadManager mDownloadManager;

    public void startService(final Context context) {
        // If the service already exposes a manager, no start intent is sent.
        DownLoadManager manager = DownLoadService.getDownLoadManager();
        if (manager == null) {
            Intent intent = new Intent(context, DownLoadService.class);
            context.startService(intent);
        }
        // The manager is read after a fixed 1000 ms delay, giving a newly started service time to
        // create it. If it is still null then, this call does not try again.
        b.a().postDelayed(new Runnable() {
            public void run() {
                mDownloadManager = DownLoadService.getDownLoadManager();
                if(mDownloadManager!=null){
                    if(UserHelper.isLogin()){
                        // The manager is keyed by the logged-in user's phone, the same value
                        // DailyDaoHelper stores in userId.
                        mDownloadManager.changeUser(UserHelper.getUser().telphone);
                    }
                    mDownloadManager.setSupportBreakpoint(true);
                    mDownloadManager.setAllTaskListener(proyDownloadManagerListener);
                    // The list comes from the manager, so the progress and success handlers can
                    // match tasks it already knew about.
                    mTaskInfos = mDownloadManager.getAllTask();
                }

            }
        }, 1000);

    }


    /**
     * Switches the manager's user; it does nothing while no manager has been picked up.
     */
    public void bindUser(String user) {
        if (mDownloadManager != null) {
            mDownloadManager.changeUser(user);
        }
    }

    public void registerListener(DownLoadListener listener) {
        mDownloadListener = listener;
    }

    public void unRegisterListener() {
        mDownloadListener = null;
    }


    private static final class HolderClass {
        private static final DownloadHelper INSTANCE = new DownloadHelper();
    }

    public void addTask(DailyBean dailyBean) {
        // A null bean, or one whose url fails q.b, is ignored.
        if (dailyBean != null && q.b(dailyBean.getUrl())) {
            TaskInfo taskInfo = new TaskInfo();
            // The file name comes from l.a applied to fileUrl followed by the id. For example,
            // fileUrl x with id 7 gives l.a of x7.
            String art = dailyBean.fileUrl + dailyBean.id;
            String filename = l.a(art);
            // The task id is the bean id as text, for example 7 becomes "7". onSuccess hands it
            // back through m.a as the row id for DailyDaoHelper.update.
            String taskid = String.valueOf(dailyBean.id);
            taskInfo.setFileName(filename);
            taskInfo.setTaskID(taskid);
            taskInfo.setFileTitle(dailyBean.title);
            taskInfo.setImg(dailyBean.coverImg);
            taskInfo.setOnDownloading(true);
            // Without a manager the task is neither queued nor listed.
            if (mDownloadManager != null) {
                mDownloadManager.addTask(taskid, dailyBean.getUrl(), filename, null, taskInfo.getFileTitle(), taskInfo.getImg());
                // Listed locally so the proxy listener can find it by task id.
                mTaskInfos.add(taskInfo);
            }
        }
    }

    /**
     * Returns the live list, not a copy, and the proxy listener changes it as tasks progress and
     * finish.
     */
    public ArrayList<TaskInfo> getTasks() {
        return mTaskInfos;
    }

    public DownLoadManager getManager() {
        return mDownloadManager;
    }

    private class ProyDownloadManagerListener implements DownLoadListener {

        /**
         * Start, stop and error are forwarded as they are, without touching mTaskInfos, so stopped
         * or failed tasks stay listed.
         */
        @Override
        public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
            if (mDownloadListener != null) {
                mDownloadListener.onStart(sqlDownLoadInfo);
            }
        }

        @Override
        public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportRange) {
            // Linear search by task id. Progress for a task not in the list is not forwarded to
            // the outside listener.
            for (TaskInfo taskInfo : mTaskInfos) {
                if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                    // Sizes are copied onto the TaskInfo so readers of getTasks see current
                    // values.
                    taskInfo.setDownFileSize(sqlDownLoadInfo.getDownloadSize());
                    taskInfo.setFileSize(sqlDownLoadInfo.getFileSize());
                    if (mDownloadListener != null) {
                        mDownloadListener.onProgress(sqlDownLoadInfo, isSupportRange);
                    }
                    break;
                }
            }

        }

        @Override
        public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportRange) {
            if (mDownloadListener != null) {
                mDownloadListener.onStop(sqlDownLoadInfo, isSupportRange);
            }
        }

        @Override
        public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
            for (TaskInfo taskInfo : mTaskInfos) {
                if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                    // Updates the stored DailyBean row before the task is removed and the listener
                    // is told.
                    DailyDaoHelper.update(m.a(taskInfo.getTaskID()), sqlDownLoadInfo);
                    // The break right after remove is required, because continuing the for-each
                    // after a removal would throw ConcurrentModificationException.
                    mTaskInfos.remove(taskInfo);
                    if (mDownloadListener != null) {
                        mDownloadListener.onSuccess(sqlDownLoadInfo);
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
            if (mDownloadListener != null) {
                mDownloadListener.onError(sqlDownLoadInfo);
            }
        }
    }

    /**
     * The manager, listener and task list are kept, so the singleton can be used again afterwards.
     */
    public void onDestroy() {
        // 退出时停止所有task
        if (mDownloadManager != null) {
            mDownloadManager.stopAllTask();
        }
    }
}
