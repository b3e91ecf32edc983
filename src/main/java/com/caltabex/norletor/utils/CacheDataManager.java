/*
 * Measures and clears the app's cache folders. getTotalCacheSize sums file lengths in the internal
 * cache folder, plus the external one when storage is mounted, through the recursive
 * getFolderSize, and turns the total into text with getFormatSize. clearAllCache deletes the same
 * two folders on a new background thread through the recursive deleteDir. It then posts
 * ClearCacheCallBack back to the UI thread, so the callback may touch views.
 */
package com.caltabex.norletor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * @title 清除缓存
 */

public class CacheDataManager {

    public interface ClearCacheCallBack {
        void clearCacheFinish();
    }

    /*获取的缓存内容*/
    public static String getTotalCacheSize(Context context) {
        String cacheSize = "";
        try {
            long fileSize = getFolderSize(context.getCacheDir());
            // The external cache counts only while external storage reports MEDIA_MOUNTED, the
            // same condition clearAllCache checks before deleting it.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                fileSize += getFolderSize(context.getExternalCacheDir());

            }
            cacheSize = getFormatSize(fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /*清除缓存*/
    public static void clearAllCache(final Activity activity, final CacheDataManager.ClearCacheCallBack callBack) {
        // With a null callBack nothing is deleted at all, because the background thread is started
        // only inside this check.
        if (callBack != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteDir(activity.getCacheDir());
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        deleteDir(activity.getExternalCacheDir());
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.clearCacheFinish();
                        }
                    });
                }
            }).start();


        }
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. Every child goes
     * before its parent, and the first child that fails stops the walk and returns false without
     * trying the rest.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Picks the largest unit in which the value is at least 1, dividing by 1024 at each step.
     * Below 1024 the raw double gets Byte appended, so 500 gives 500.0Byte. Input 1536 gives
     * kiloByte 1.5 and returns 1.50; the branches above bytes add no unit text.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }
        // Unlike the other branches, this one builds the BigDecimal from the double itself.
        // Rounding therefore acts on the double's exact binary value, not on its printed decimal.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "";
    }
}
