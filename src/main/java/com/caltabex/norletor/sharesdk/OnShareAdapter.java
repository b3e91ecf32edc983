package com.caltabex.norletor.sharesdk;

/**
 * 类描述   :分享回调
 **/

public abstract class OnShareAdapter implements OnShareListener {

    /**
     * 分享失败
     *
     * @param name 平台名称
     */
    @Override
    public void shareFailed(String name) {

    }

    /**
     * 分享取消
     */
    @Override
    public void shareCancel(String name) {

    }

}
