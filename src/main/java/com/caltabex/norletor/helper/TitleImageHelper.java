/*
 * Finds the rl_toolbar_top_title container in the activity's window, inflates title_right_image
 * into it, and looks up the first icon, the second icon and the count button from the inflated
 * view. Callers reach those views through the getters, and only ivIcon gets the listener from
 * setOnclickListener.
 */
package com.caltabex.norletor.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

/**
 * 标题右侧的图标
 */
public class TitleImageHelper {

    private RoundButton rbShopNumber;
    private ImageView ivIcon, ivShare;
    private RelativeLayout rlTitle;

    public TitleImageHelper(ActivityFrame activityFrame) {
        rlTitle = d.a(activityFrame.getWindow().getDecorView(), R.id.rl_toolbar_top_title);
        View view = s.a(R.layout.title_right_image, rlTitle, true);
        ivIcon = d.a(view, R.id.iv_icon);
        ivShare = d.a(view, R.id.iv_icon2);
        rbShopNumber = d.a(view, R.id.rbShopCarNumber);
    }

    /**
     * 设置点击事件
     */
    public void setOnclickListener(View.OnClickListener onClickListener) {
        // ivShare and rbShopNumber are not wired here; callers set their listeners through the
        // getters.
        if (ivIcon != null)
            ivIcon.setOnClickListener(onClickListener);
    }

    public RoundButton getShopNumber() {
        return rbShopNumber;
    }

    public ImageView getImageView() {
        return ivIcon;
    }

    public ImageView getShareView() {
        return ivShare;
    }
}
