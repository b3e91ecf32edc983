/*
 * Takes no arguments, so the caller reports only that loading finished.
 */
package com.caltabex.norletor.ui.listeners;

/**
 * 加载成功回调
 */
public interface OnLoadSuccessCallBack {

    void loadSuccess();

}
