/*
 * Holds a task's fixed id, URL and target path, plus the byte counts that DownLoadManager updates
 * while it downloads.
 */
package com.caltabex.norletor.download.service.dbcontrol.bean;

/**
 * State of one download: where it goes and how much of it has arrived.
 */
public class SQLDownLoadInfo {
    private final String taskID;
    private final String url;
    private final String filePath;
    private long downloadSize;
    /**
     * The value is 0 until a response arrives, and -1 when the server sends no content length.
     */
    private long fileSize;

    public SQLDownLoadInfo(String taskID, String url, String filePath) {
        this.taskID = taskID;
        this.url = url;
        this.filePath = filePath;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
