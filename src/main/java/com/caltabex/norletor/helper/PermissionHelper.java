/*
 * Obtains the storage write permission on API 23 and later through a chain of dialogs. onCreate
 * explains the need when the permission is missing, and the user's confirm triggers the system
 * request. A refusal the system will not ask about again leads to a dialog that opens the app's
 * settings page. The host activity must forward onRequestPermissionsResult and onActivityResult
 * here, and the two request codes tell those callbacks apart.
 */
package com.caltabex.norletor.helper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fast.frame.ActivityFrame;

/**
 * 权限帮助类
 */
public class PermissionHelper {

    /**
     * 101 and 102 must differ so each callback can tell which request it answers.
     */
    private final static int PERMISSION_CODE = 101;  // 权限请求码
    private final static int PERMISSION_SETTING = 102; // 设置请求码

    private ActivityFrame mActivity;

    /**
     * Only the first entry is checked or explained, although the whole array is requested.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public PermissionHelper(ActivityFrame _activity){
        mActivity = _activity;
    }

    public void onCreate(){
        // Below API 23 permissions are granted at install, so no prompt is needed.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(mActivity, permissions[0]) != PackageManager.PERMISSION_GRANTED){
            showDialogTipUserRequestPermission();
        }
    }

    /**
     * 开始申请权限
     */
    public void startRequestPermission(){
        ActivityCompat.requestPermissions(mActivity, permissions, PERMISSION_CODE);
    }

    /**
     * 提示用户需要存储权限，同意后再触发申请
     */
    public void showDialogTipUserRequestPermission(){

        DialogHelper.Builder builder = new DialogHelper.Builder(mActivity);
        builder.title        = "存储权限不可用";
        builder.message      = "由于新学习需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用新学习";
        builder.confirmText  = "立即开启";
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startRequestPermission();
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则直接过.
     * 如果权限缺失, 则提示Dialog.
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == PERMISSION_CODE) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 请求被中断时结果为空
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // The parameter permissions shadows the field here. A false rationale after a
                    // denial means the system will not show the request again, so only the
                    // settings page can grant it; a plain denial shows nothing.
                    if(!mActivity.shouldShowRequestPermissionRationale(permissions[0])){
                        showDialogTipUserGoToAppSettting();
                    }
                }
            }
        }
    }

    /**
     * 提示用户去应用设置界面手动开启权限
     */
    private void showDialogTipUserGoToAppSettting(){
        DialogHelper.Builder builder = new DialogHelper.Builder(mActivity);
        builder.title = "存储权限不可用";
        builder.message = "请在-应用设置-权限-中，允许新学习使用存储权限来保存用户数据";
        builder.confirmText = "立即开启";
        builder.confirmListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goToAppSetting();
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void goToAppSetting(){
        try {
            Intent intent = new Intent();
            // The package URI built from this app's name points the details screen at this app.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
            intent.setData(uri);
            mActivity.startActivityForResult(intent, PERMISSION_SETTING);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置界面回调处理
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // resultCode is ignored; the permission is rechecked directly, and the settings dialog
        // reappears after each return while it is still missing.
        if(requestCode == PERMISSION_SETTING){
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(mActivity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                }
            }
        }
    }
}
