/*
 * Holds one download's id, name, title, image and byte counts for display; DownLoadManager updates
 * the counts while the body streams and sets the running flag as tasks start and end.
 */
package com.caltabex.norletor.download.service;

/**
 * One download as a list shows it.
 */
public class TaskInfo {
    private String TaskID;
    private String FileName;
    private String FileTitle;
    private String Img;
    private long FileSize;
    /**
     * The number of bytes written so far, including any resumed prefix.
     */
    private long DownFileSize;
    private boolean onDownloading;

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileTitle() {
        return FileTitle;
    }

    public void setFileTitle(String fileTitle) {
        FileTitle = fileTitle;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public long getDownFileSize() {
        return DownFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        DownFileSize = downFileSize;
    }

    /** Percent done; 0 while the size is unknown. */
    public int getProgress() {
        // The multiplication is done in long, so large files do not overflow before dividing: 2500
        // of 10000 bytes gives 25. An unknown size (-1) or a size not yet set (0) gives 0.
        return FileSize <= 0 ? 0 : (int) (DownFileSize * 100 / FileSize);
    }

    public boolean isOnDownloading() {
        return onDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }
}
