/*
 * Adds a cart icon and a count label to the toolbar title container and gives both the same
 * login-checked action. Clicks do nothing until bindShopCarClickListener is called after
 * construction; updateShopCarNumber sets the count label.
 */
package com.caltabex.norletor.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

/***
 * 标题上面的购物车图标
 */
public class TitleShopCarHelper {

    private ImageView ivShopCar;
    private TextView tvCarNumber;
    private RelativeLayout rlTitle;

    public TitleShopCarHelper(ActivityFrame activityFrame) {
        rlTitle = d.a(activityFrame.getWindow().getDecorView(), R.id.rl_toolbar_top_title);
        View view = s.a(R.layout.title_right_shopcar, rlTitle, true);
        ivShopCar = d.a(view, R.id.iv_shop_car);
        tvCarNumber = d.a(view, R.id.rb_car_number);
    }

    /**
     * 绑定点击事件
     *
     * @param activityFrame 上下文
     */
    public void bindShopCarClickListener(final ActivityFrame activityFrame) {
        // If the activity or either view is missing, the method returns without wiring either
        // listener.
        if (activityFrame == null || ivShopCar == null || tvCarNumber == null) {
            return;
        }
        ivShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RouterHelper.startShopCar runs only when UserHelper.checkLogin returns true; the
                // label below repeats the same check.
                if (UserHelper.checkLogin(activityFrame))
                    RouterHelper.startShopCar(activityFrame);
            }
        });

        tvCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelper.checkLogin(activityFrame))
                    RouterHelper.startShopCar(activityFrame);
            }
        });
    }

    /**
     * 更新购物车数量
     */
    public void updateShopCarNumber(int shopCarNumber) {
        // Counts below 1, including negatives, only go through d.a(tvCarNumber) and leave the
        // label text as it was. Counts from 1 to 99 show the exact number, and anything above 99
        // is capped, so 150 shows "99".
        if (shopCarNumber < 1) {
            d.a(tvCarNumber);
        } else if (shopCarNumber <= 99) {
            d.b(tvCarNumber);
            d.a(tvCarNumber, String.valueOf(shopCarNumber));
        } else {
            d.b(tvCarNumber);
            d.a(tvCarNumber, "99");
        }
    }
}
