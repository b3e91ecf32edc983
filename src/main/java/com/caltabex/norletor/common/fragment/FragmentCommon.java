/*
 * Base fragment that sets up an immersive status bar with dark font on first user visibility, but
 * only when fixStatusBar() returns true. On pause it dismisses loading. On destroy it releases the
 * bar and passes the HTTP task key to b_2.b before the superclass teardown.
 */
package com.caltabex.norletor.common.fragment;

import android.view.KeyEvent;

import com.fast.frame.FragmentFrame;
import com.fast.library.b_2;
import com.gyf.barlibrary.ImmersionBar;

public abstract class FragmentCommon extends FragmentFrame {

    private ImmersionBar mImmersionBar;

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        if (fixStatusBar()) {
            initImmersionBar();
        }
    }

    /**
     * 初始化沉浸式
     */
    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(activity()).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Null when fixStatusBar() returned false, because initImmersionBar never ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        b_2.b(getHttpTaskKey());
        super.onDestroy();
    }

    /**
     * 解决状态栏
     */
    public boolean fixStatusBar() {
        return false;
    }
}
