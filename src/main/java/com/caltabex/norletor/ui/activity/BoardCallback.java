/*
 * Gives every callback in TEduBoardController.TEduBoardCallback an empty body, so a subclass
 * overrides only the board events it needs. None of these methods keeps state or returns a value,
 * so any event left unoverridden, including errors and warnings, is dropped without a trace. Being
 * abstract, the class can only be used through a subclass.
 */
package com.caltabex.norletor.ui.activity;

import com.tencent.teduboard.TEduBoardController;

import java.util.List;

public abstract class BoardCallback implements TEduBoardController.TEduBoardCallback {
    /**
     * Board errors arrive here with a code and a message and are discarded unless a subclass
     * overrides this method.
     */
    @Override
    public void onTEBError(int i, String s) {

    }

    @Override
    public void onTEBWarning(int i, String s) {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {

    }

    @Override
    public void onTEBAddImageElement(String s) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBSyncData(String s) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    /**
     * Left empty, so the board becoming ready triggers nothing here; code that must wait for
     * initialization has to override this.
     */
    @Override
    public void onTEBInit() {

    }

    @Override
    public void onTEBAddBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBGotoBoard(String s, String s1) {

    }

    @Override
    public void onTEBAddImagesFile(String s) {

    }

    @Override
    public void onTEBDeleteFile(String s) {

    }

    @Override
    public void onTEBSwitchFile(String s) {

    }

    @Override
    public void onTEBGotoStep(int i, int i1) {

    }

    @Override
    public void onTEBSetBackgroundImage(String s) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBImageStatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBVideoStatusChanged(String s, int i, float v, float v1) {

    }

    @Override
    public void onTEBAddTranscodeFile(String s) {

    }

    @Override
    public void onTEBSnapshot(String s, int i, String s1) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int i, String s, String s1) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String s, int i) {

    }

    /**
     * Only this callback names its parameters; the file name, result, total, start time and speed
     * reach the body and are ignored.
     */
    @Override
    public void onTEBFileUploadProgress(String uploadFileName, int result, int total, int startTime, float speed) {

    }

    @Override
    public void onTEBFileUploadStatus(String s, int i, int i1, String s1) {

    }

    /**
     * Transcode progress and its result object are received and dropped, so a subclass must
     * override this to follow a transcode.
     */
    @Override
    public void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardController.TEduBoardTranscodeFileResult teduBoardTranscodeFileResult) {

    }
}
