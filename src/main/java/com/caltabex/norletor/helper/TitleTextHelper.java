/*
 * Builds title_right_text, pins it to the right edge of the toolbar title container at full height
 * and wrapped width, and exposes its rb_content text view for text and click handling.
 */
package com.caltabex.norletor.helper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

public class TitleTextHelper {
    private TextView tvContent;
    private RelativeLayout rlTitle;

    public TitleTextHelper(ActivityFrame activityFrame) {
        rlTitle = d.a(activityFrame.getWindow().getDecorView(), R.id.rl_toolbar_top_title);
        // The view comes from s.d with only a layout id and is attached below by addView with
        // these params, so its right-edge, full-height placement is set here rather than by the
        // container.
        View view = s.d(R.layout.title_right_text);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        tvContent = d.a(view, R.id.rb_content);
        rlTitle.addView(view, layoutparams);
        tvContent.setEnabled(true);
    }

    /**
     * 设置点击事件
     */
    public void setOnclickListener(View.OnClickListener onClickListener) {
        if (tvContent != null)
            tvContent.setOnClickListener(onClickListener);
    }

    public TextView getTitleView() {
        return tvContent;
    }
}
