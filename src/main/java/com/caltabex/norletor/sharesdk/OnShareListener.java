/*
 * Callback contract for share outcomes; each method receives the platform name.
 */
package com.caltabex.norletor.sharesdk;

/**
 * 类描述   :分享回调
 **/

public interface OnShareListener {

    void shareSuccess(String name);

    void shareFailed(String name);

    void shareCancel(String name);

}
