/*
 * Keeps an ordered map of download tasks keyed by task id and runs each one as an asynchronous
 * OkHttp call that streams the body into its file. The lock on the manager guards the map and each
 * task's call. The call field doubles as the running flag: startTask sets it, and finish clears it
 * from the OkHttp thread. Each task keeps two records that are updated side by side: TaskInfo for
 * lists and SQLDownLoadInfo for the URL, path and byte counts. Listener events are queued on the
 * main looper, and the listener is checked for null only when each event runs.
 */
package com.caltabex.norletor.download.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltabex.norletor.download.service.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files through OkHttp into the app's files, one folder per user. With breakpoints
 * supported a stopped task resumes where it stopped (a Range request); events reach the listener
 * on the main thread.
 */
public class DownLoadManager {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Insertion order is kept, so getAllTask returns the tasks in the order they were added.
     */
    private final LinkedHashMap<String, Task> tasks = new LinkedHashMap<>();
    /**
     * Read only when addTask builds a default path, so changing the user later does not move tasks
     * that already exist.
     */
    private String user = "guest";
    private boolean supportBreakpoint;
    private DownLoadListener listener;

    public DownLoadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private static class Task {
        final TaskInfo info;
        final SQLDownLoadInfo sql;
        /**
         * Non-null only while a request is running; startTask refuses to start a second call while
         * it is set.
         */
        Call call;

        Task(TaskInfo info, SQLDownLoadInfo sql) {
            this.info = info;
            this.sql = sql;
        }
    }

    public void changeUser(String user) {
        this.user = user;
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.listener = listener;
    }

    public synchronized ArrayList<TaskInfo> getAllTask() {
        ArrayList<TaskInfo> list = new ArrayList<>();
        for (Task task : tasks.values()) list.add(task.info);
        return list;
    }

    /**
     * A task id already known is not added twice. A null filePath puts the file in the user's
     * folder.
     */
    public synchronized void addTask(String taskId, String url, String fileName, String filePath, String title, String img) {
        if (tasks.containsKey(taskId)) {
            return;
        }
        // For example, user "guest" and fileName "a.mp3" give <filesDir>/download/guest/a.mp3; the
        // folder is created first.
        if (filePath == null) {
            File dir = new File(context.getFilesDir(), "download/" + user);
            dir.mkdirs();
            filePath = new File(dir, fileName).getPath();
        }
        TaskInfo info = new TaskInfo();
        info.setTaskID(taskId);
        info.setFileName(fileName);
        info.setFileTitle(title);
        info.setImg(img);
        tasks.put(taskId, new Task(info, new SQLDownLoadInfo(taskId, url, filePath)));
        // A new task starts at once; there is no queued or idle state between adding and starting.
        startTask(taskId);
    }

    public synchronized void startTask(String taskId) {
        final Task task = tasks.get(taskId);
        if (task == null || task.call != null) {
            return;
        }
        final File file = new File(task.sql.getFilePath());
        // With breakpoints on and 1000 bytes already on disk, from is 1000 and the request asks
        // for "bytes=1000-"; with breakpoints off the download always starts from byte 0.
        final long from = supportBreakpoint && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(task.sql.getUrl());
        if (from > 0) {
            request.header("Range", "bytes=" + from + "-");
        }
        task.info.setOnDownloading(true);
        post(() -> listener.onStart(task.sql));
        task.call = client.newCall(request.build());
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel from stopTask, stopAllTask or deleteTask also ends up here or in the
                // catch below, and isCanceled turns it into a stop (1) rather than an error (2).
                finish(task, call.isCanceled() ? 1 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    finish(task, call.isCanceled() ? 1 : 2);
                    return;
                }
                // Only a 206 answer appends to the file; a 200 answer to a Range request means the
                // whole body was sent, so the file is opened without append and rewritten from the
                // start.
                boolean resumed = response.code() == 206;
                try (Response r = response; InputStream in = r.body().byteStream();
                     FileOutputStream out = new FileOutputStream(file, resumed)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long done = resumed ? from : 0;
                    long length = r.body().contentLength();
                    // The total is the resume offset plus the body length, so resuming at 1000
                    // with a 4000-byte body gives 5000; an unknown length (-1) is stored as -1.
                    task.sql.setFileSize(length < 0 ? -1 : done + length);
                    task.info.setFileSize(task.sql.getFileSize());
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        task.sql.setDownloadSize(done);
                        task.info.setDownFileSize(done);
                        // One progress event is queued on the main thread for each chunk read, up
                        // to 8192 bytes each.
                        post(() -> listener.onProgress(task.sql, resumed));
                    }
                    finish(task, 0);
                } catch (IOException e) {
                    finish(task, call.isCanceled() ? 1 : 2);
                }
            }
        });
    }

    /** outcome: 0 done, 1 stopped, 2 failed. */
    private synchronized void finish(Task task, int outcome) {
        // Clearing call lets startTask run the task again; stopped and failed tasks stay in the
        // map for that reason, and only a finished task is removed.
        task.call = null;
        task.info.setOnDownloading(false);
        if (outcome == 0) {
            tasks.remove(task.info.getTaskID());
            post(() -> listener.onSuccess(task.sql));
        } else if (outcome == 1) {
            // The breakpoint flag is passed along so the listener can tell whether a later
            // startTask will resume or restart.
            post(() -> listener.onStop(task.sql, supportBreakpoint));
        } else {
            post(() -> listener.onError(task.sql));
        }
    }

    private void post(Runnable event) {
        main.post(() -> {
            if (listener != null) event.run();
        });
    }

    public synchronized void stopTask(String taskId) {
        Task task = tasks.get(taskId);
        if (task != null && task.call != null) {
            task.call.cancel();
        }
    }

    public synchronized void deleteTask(String taskId) {
        // The task leaves the map before its call is cancelled, but the cancelled call still
        // reaches finish, so the listener can still get onStop for a task that is already deleted.
        Task task = tasks.remove(taskId);
        if (task != null) {
            if (task.call != null) task.call.cancel();
            new File(task.sql.getFilePath()).delete();
        }
    }

    public synchronized void stopAllTask() {
        for (Task task : tasks.values()) {
            if (task.call != null) task.call.cancel();
        }
    }
}
