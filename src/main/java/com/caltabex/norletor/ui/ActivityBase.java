/*
 * Adds two things on top of ActivityFrame: a black back-arrow icon on the toolbar when the back
 * button is enabled, and a call to b_2.b with the activity's HTTP task key before the framework's
 * own destroy runs.
 */
package com.caltabex.norletor.ui;

import android.support.v7.widget.Toolbar;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.b_2;

public abstract class ActivityBase extends ActivityFrame {

    @Override
    public void onCustomToolBar(Toolbar toolbar) {
        super.onCustomToolBar(toolbar);
        if (isShowTitleBarBack()) {
            toolbar.setNavigationIcon(R.drawable.icon_pgy_black_back);
        }
    }

    @Override
    protected void onDestroy() {
        b_2.b(getHttpTaskKey());
        super.onDestroy();
    }

}
