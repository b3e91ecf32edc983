package com.tencent.teduboard;

import java.util.List;

/** Stand-in for Tencent's interactive whiteboard SDK: only its callback interface and transcode result are used. */
public class TEduBoardController {
    public interface TEduBoardCallback {
        void onTEBError(int i, String s);
        void onTEBWarning(int i, String s);
        void onTEBHistroyDataSyncCompleted();
        void onTEBAddImageElement(String s);
        void onTEBUndoStatusChanged(boolean b);
        void onTEBRedoStatusChanged(boolean b);
        void onTEBRefresh();
        void onTEBSyncData(String s);
        void onTEBRectSelected();
        void onTEBInit();
        void onTEBAddBoard(List<String> list, String s);
        void onTEBDeleteBoard(List<String> list, String s);
        void onTEBGotoBoard(String s, String s1);
        void onTEBAddImagesFile(String s);
        void onTEBDeleteFile(String s);
        void onTEBSwitchFile(String s);
        void onTEBGotoStep(int i, int i1);
        void onTEBSetBackgroundImage(String s);
        void onTEBBackgroundH5StatusChanged(String s, String s1, int i);
        void onTEBImageStatusChanged(String s, String s1, int i);
        void onTEBVideoStatusChanged(String s, int i, float v, float v1);
        void onTEBAddTranscodeFile(String s);
        void onTEBSnapshot(String s, int i, String s1);
        void onTEBH5PPTStatusChanged(int i, String s, String s1);
        void onTEBH5FileStatusChanged(String s, int i);
        void onTEBFileUploadProgress(String uploadFileName, int result, int total, int startTime, float speed);
        void onTEBFileUploadStatus(String s, int i, int i1, String s1);
        void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardTranscodeFileResult teduBoardTranscodeFileResult);
    }

    /**
     * Holds no data in this stub, whereas the SDK's transcode result describes the converted file.
     */
    public static class TEduBoardTranscodeFileResult {
    }
}
