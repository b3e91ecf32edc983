/*
 * Callback that reports a chosen title string together with its position index.
 */
package com.caltabex.norletor.ui.listeners;

/**
 * 选择标题
 */
public interface OnSelectWvTitle {

    void selectedTitle(String title, int position);

}
