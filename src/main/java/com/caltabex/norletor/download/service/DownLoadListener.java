/*
 * Callback contract for a download's lifecycle; each method receives the SQLDownLoadInfo record of
 * that download, and onProgress and onStop also carry the isSupportRange flag.
 */
package com.caltabex.norletor.download.service;

import com.caltabex.norletor.download.service.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo sqlDownLoadInfo);

    void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportRange);

    void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportRange);

    void onSuccess(SQLDownLoadInfo sqlDownLoadInfo);

    void onError(SQLDownLoadInfo sqlDownLoadInfo);
}
