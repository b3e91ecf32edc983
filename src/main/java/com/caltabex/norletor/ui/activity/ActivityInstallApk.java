/*
 * Runs the "install apps from unknown sources" permission flow for one APK file through
 * AndPermission. installApk starts this activity and passes the file's absolute path as the "path"
 * extra. getIntentData turns the path back into a File, and onInitStart checks the file before
 * starting the install request. The RequestExecutor received in the rationale callback is kept in
 * a field, so the rationale dialog can cancel the same pending request or carry it on, and the
 * denial dialog can carry it on. The activity finishes when the permission is granted or when
 * either dialog is cancelled. It ignores the back key, and both dialogs are made non-cancelable,
 * so the user has to pick a button.
 */
package com.caltabex.norletor.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.caltabex.norletor.R;
import com.caltabex.norletor.permission.DialogAlert;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.library.ui.c;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;

@c(a = R.layout.activity_install_apk)
public class ActivityInstallApk extends ActivityCommon {

    /**
     * Assigned only inside showRationale, so it stays null if AndPermission never asked for a
     * rationale. The denial dialog checks for that case before using it.
     */
    private RequestExecutor mRequestExecutor;
    private File file;

    public static void installApk(Context context, File file) {
        // If the context or the file is null, the method does nothing and no activity is started.
        if (context != null && file != null) {
            Intent intent = new Intent(context.getApplicationContext(), ActivityInstallApk.class);
            // NEW_TASK is required here because the activity is started from the application
            // context, which is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("path", file.getAbsolutePath());
            context.getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public void getIntentData(Intent data) {
        super.getIntentData(data);
        String path = data.getStringExtra("path");
        file = new File(path);
    }

    @Override
    public void onInitStart() {
        // A missing file or a path that names a directory closes the activity at once, without any
        // permission prompt.
        if (file == null || !file.isFile() || !file.exists()) {
            finish();
            return;
        }
        AndPermission.with(this)
                .install()
                .file(file)
                .rationale(new Rationale<File>() {
                    @Override
                    public void showRationale(Context context, File file, RequestExecutor requestExecutor) {
                        // The executor is stored so that the dialog buttons below, and the later
                        // denial dialog, act on this same pending request.
                        mRequestExecutor = requestExecutor;
                        DialogAlert.create(getActivity())
                                .setMessage("请允许，安装未知来源应用，后继续安装应用！")
                                .setCancelText("取消")
                                .setCancelListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling the executor ends the pending request before
                                        // the activity closes.
                                        mRequestExecutor.cancel();
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setConfirmText("允许")
                                .setConfirmListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The dialog is dismissed first, and then execute resumes
                                        // the request. AndPermission then reports the outcome
                                        // through onGranted or onDenied.
                                        mRequestExecutor.execute();
                                    }
                                })
                                .setCancel(false)
                                .show();
                    }
                })
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        // When the permission is granted, this activity only finishes.
                        finish();
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        DialogAlert.create(getActivity())
                                .setMessage("您未允许安装未知来源应用，请在设置中开启后继续安装应用！")
                                .setCancelText("取消")
                                .setCancelListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setConfirmText("去设置")
                                .setConfirmListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The confirm button does nothing when no rationale was
                                        // ever shown, because there is then no executor to resume.
                                        if (mRequestExecutor != null) {
                                            mRequestExecutor.execute();
                                        }
                                    }
                                })
                                .setCancel(false)
                                .show();
                    }
                })
                .start();
    }

    /**
     * The back key is swallowed, so the only way out is through the non-cancelable dialogs or the
     * grant outcome.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Drops the stored executor when the activity is destroyed.
        mRequestExecutor = null;
        super.onDestroy();
    }
}
