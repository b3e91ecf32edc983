package com.caltabex.norletor.update;

import com.fast.library.utils.a_2;
import com.fast.library.utils.q;

/**
 * Holds one update's URL, version name, version code, description and force flag. create sets the
 * URL and name, and chained setters fill in the rest.
 */
public class UpdateInfo {

    private int versionCode;
    private String updateDesc;//更新说明，自定义
    private String downloadUrl;//下载地址
    private String versionName;//版本名
    private boolean isForce;//是否强制更新

    private UpdateInfo(String url, String versionName) {
        this.downloadUrl = url;
        this.versionName = versionName;
    }

    public static UpdateInfo create(String url, String versionName) {
        return new UpdateInfo(url, versionName);
    }

    public UpdateInfo isForce(boolean force) {
        isForce = force;
        return this;
    }

    public UpdateInfo setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
        return this;
    }

    public UpdateInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns an empty string instead of null, so callers can append it directly.
     */
    public String getUpdateDesc() {
        return updateDesc == null ? "" : updateDesc;
    }

    /**
     * Both conditions must hold: q.a must reject versionName against a_2.c(), and the code must be
     * strictly greater; for example code 12 against 11 passes, while 11 against 11 fails.
     */
    public boolean hasUpdate() {
        return !q.a((CharSequence) versionName, (CharSequence) a_2.c())
                && getVersionCode() > a_2.d();
    }
}
