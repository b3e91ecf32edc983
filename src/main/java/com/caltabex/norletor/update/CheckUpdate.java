/*
 * Runs an app-update check through CheckUpdateRequest and, when an update is reported, shows a
 * confirm dialog, downloads the APK to a fixed file and hands it to ActivityInstallApk.
 * settingCheck is the visible variant, with a loading indicator and an up-to-date toast;
 * firstCheck schedules a silent check 1000 ms later. The single shared instance keeps the confirm
 * dialog in mAlertDialog, and over() dismisses and clears both dialog fields after each button
 * press, cancel, download success or failure, so the next check starts with fresh dialogs.
 */
package com.caltabex.norletor.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.caltabex.norletor.bean.AppUpdateBean;
import com.caltabex.norletor.helper.XConstant;
import com.caltabex.norletor.ui.activity.ActivityInstallApk;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.b_2;
import com.fast.library.http.a.b;
import com.fast.library.tools.c;
import com.fast.library.ui.e;
import com.fast.library.utils.g;
import com.fast.library.utils.r;

import java.io.File;
import java.util.TimerTask;

public class CheckUpdate {
    private ProgressDialog mProgressDialog;

    private AlertDialog mAlertDialog;

    private static CheckUpdate sCheckUpdate;

    /**
     * Synchronized lazy creation gives one instance for the whole process, so dialog fields are
     * shared by every activity that calls it.
     */
    public static synchronized CheckUpdate getInstance() {
        if (sCheckUpdate == null) {
            sCheckUpdate = new CheckUpdate();
        }
        return sCheckUpdate;
    }

    /**
     * The loading indicator follows the request's start and finish; a failed request is reported
     * as no update, so it also produces the "already latest" toast.
     */
    public void settingCheck(final ActivityFrame activityFrame) {
        check(new OnAppCheckUpdateListener() {
            @Override
            public void onStart() {
                activityFrame.showLoading();
            }

            @Override
            public void onFinish() {
                activityFrame.dismissLoading();
            }

            @Override
            public void onCheckUpdate(boolean hasUpdate, AppUpdateBean.Info info) {
                if (hasUpdate) {
                    update(activityFrame, info);
                } else {
                    activityFrame.shortToast("当前已经是最新版本了");
                }
            }
        });
    }

    public void firstCheck(final ActivityFrame activityFrame) {
        // The TimerTask and a 1000 ms delay go to c.a().a; the task posts the check to the
        // activity's UI thread because dialogs must be built there.
        c.a().a(new TimerTask() {
            @Override
            public void run() {
                // Only when r.a accepts the activity is the check posted; otherwise this attempt
                // is simply dropped, with no retry.
                if (r.a(activityFrame)) {
                    activityFrame.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            check(new OnAppCheckUpdateListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish() {

                                }

                                // The silent variant shows nothing when there is no update or the
                                // request fails.
                                @Override
                                public void onCheckUpdate(boolean hasUpdate, AppUpdateBean.Info info) {
                                    if (hasUpdate) {
                                        update(activityFrame, info);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * The confirm button dismisses the dialog and starts the download; cancel only dismisses. In
     * both cases over() then clears the fields, which does not touch the download's own progress
     * dialog.
     */
    private void update(final Context context, final AppUpdateBean.Info info) {
        showDownloadDialog(context, info, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        download(context, info);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
                over();
            }
        });
    }

    private void showDownloadDialog(Context context, AppUpdateBean.Info info, DialogInterface.OnClickListener listener) {
        // With a non-Activity context, or one r.a rejects, no dialog appears and the listener
        // never fires, so no download starts.
        if (context instanceof Activity && r.a((Activity) context)) {
            mAlertDialog = new AlertDialog.Builder(context).create();

            mAlertDialog.setTitle("应用更新");

            mAlertDialog.setCancelable(false);

            // A forced update ignores outside touches. For a normal one the platform's
            // setCanceledOnTouchOutside(true) also makes the dialog cancelable again, so this call
            // must stay after setCancelable(false).
            mAlertDialog.setCanceledOnTouchOutside(!info.forceUpdate);

            // Cancelling is the third exit path besides the two buttons, and it also resets state
            // through over().
            mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    over();
                }
            });

            // Sizes are in dp converted to pixels: at density 2.0 the text is capped at 500 px
            // high, with 50 px side padding and 30 px top padding.
            float density = context.getResources().getDisplayMetrics().density;

            TextView textView = new TextView(context);
            // Lets a long description scroll inside the 250 dp cap instead of stretching the
            // dialog.
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setVerticalScrollBarEnabled(true);
            textView.setTextSize(14);
            textView.setMaxHeight((int) (density * 250));
            mAlertDialog.setView(textView, (int) (density * 25), (int) (density * 15), (int) (density * 25), 0);

            StringBuilder sb = new StringBuilder();
            sb.append("检查到有新版本，点击确定更新！");
            // The description goes on its own line only when it is neither null nor empty.
            if (!TextUtils.isEmpty(info.updateDescription)) {
                sb.append("\n");
                sb.append(info.updateDescription);
            }
            textView.setText(sb.toString());

            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", listener);

            // A forced update gets only the confirm button, and with back-key and outside
            // cancelling off, confirming is the only way to close the dialog.
            if (!info.forceUpdate) {
                mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", listener);
            }

            mAlertDialog.show();
        }
    }

    private void installApk(Context context, File file) {
        ActivityInstallApk.installApk(context, file);
    }

    private void download(final Context context, AppUpdateBean.Info info) {
        // The same file name is used every time, so each download goes to the same path inside
        // XConstant.APP_UPDATE_FILE.
        File apkFile = new File(XConstant.APP_UPDATE_FILE, "pgystudy.apk");
        g.a(apkFile);
        b_2.a(info.apkUrl, apkFile, new b() {
            // This progress dialog belongs to the download callback alone and is separate from the
            // outer field that over() clears.
            private ProgressDialog mProgressDialog;

            @Override
            public void onStart() {
                // Showing with a total of 0 opens the dialog without setting progress until the
                // first real total arrives.
                show(0, 0);
            }

            @Override
            public void onSuccess(File file) {
                // The progress dialog is closed and state reset before the downloaded file is
                // handed to the installer.
                dismiss();
                over();
                installApk(context, file);
            }

            @Override
            public void onProgress(long transfer, long total, long speed) {
                show(transfer, total);
            }

            @Override
            public void onFailure() {
                dismiss();
                e.a().a("下载错误");
                over();
            }

            public void dismiss() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            // The dialog is built once per download and reshown only if hidden. For example,
            // transfer 5000000 of total 20000000 sets progress 5000000 and max 20000000, drawn as
            // 25%.
            public void show(long p, long t) {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(context);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setMessage("下载中...");
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setCancelable(false);
                }

                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }

                if (t != 0) {
                    mProgressDialog.setProgress((int) p);
                    mProgressDialog.setMax((int) t);
                }
            }
        });
    }

    /**
     * Both a request error and a response without isUpdate reach the listener as (false, null), so
     * callers only ever see info when an update exists.
     */
    private void check(final OnAppCheckUpdateListener listener) {
        CheckUpdateRequest.checkPgyerUpdate(new f<AppUpdateBean.Info>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) {
                    listener.onCheckUpdate(false, null);
                }
            }

            @Override
            public void onSuccess(AppUpdateBean.Info info) {
                if (info.isUpdate) {
                    listener.onCheckUpdate(true, info);
                } else {
                    listener.onCheckUpdate(false, null);
                }
            }
        });
    }

    /**
     * Each field is dismissed only if it is showing and is then set to null, so calling this twice
     * in a row is harmless.
     */
    private void over() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        }
    }
}
