/*
 * Callbacks CheckUpdate drives around one check: start, finish, then the result, with info present
 * only when an update exists.
 */
package com.caltabex.norletor.update;

import com.caltabex.norletor.bean.AppUpdateBean;

public interface OnAppCheckUpdateListener {

    void onStart();

    void onFinish();

    void onCheckUpdate(boolean hasUpdate, AppUpdateBean.Info info);

}
