/*
 * Inflates the layout passed as redId into the toolbar title container and keeps that view, so
 * findView searches only its children, not the whole window.
 */
package com.caltabex.norletor.helper;

import android.view.View;
import android.widget.RelativeLayout;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

public class TitleRightHelper {

    private View view;

    public TitleRightHelper(ActivityFrame activityFrame, int redId) {
        RelativeLayout rlTitle = d.a(activityFrame.getWindow().getDecorView(), R.id.rl_toolbar_top_title);
        view = s.a(redId, rlTitle, true);
    }

    public <T extends View> T findView(int id) {
        return d.a(view, id);
    }
}
