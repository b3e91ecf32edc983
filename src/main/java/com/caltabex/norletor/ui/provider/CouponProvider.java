/*
 * Binds a coupon card. convert picks one of three price layouts by coupon kind and fills in scope,
 * type, card number and expiry. It then colors seven divider views and two circle views according
 * to whether this coupon's id equals the one passed to setUseCoupon. The selection is held in the
 * provider, so it applies to every row bound after setUseCoupon.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.view.SmallCircleView;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.d.d;
import com.fast.library.utils.s;

public class CouponProvider extends c<CouponBean> {

    private String format1 = "满%s元即可使用";
    /**
     * With satisfiedNum 3 and couponNum 1 this reads 满3减1.
     */
    private String format2 = "满%s减%s";
    private String format3 = "购买%s可用";

    private static final int selectColor = R.color.app;
    private static final int normalColor = R.color.line;
    /**
     * Id of the chosen coupon; it stays 0 until setUseCoupon runs, so until then a coupon with id
     * 0 would match.
     */
    private int mCouponBean;//用来保存选择的现金券
    public void setUseCoupon(int couponBean){
        this.mCouponBean = couponBean;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    protected void convert(e helper, CouponBean data, int position) {

        TextView tvPrice = helper.b(R.id.tv_price);
        // The kinds are checked in this order; a bean that matches none of the three leaves
        // tv_price and tv_name as the last bind set them.
        if (data.isMoney()) {
            // A money coupon shows the currency text at size 14 followed by couponMoney, and
            // states its condition through format1, so satisfiedMoney 100 gives 满100元即可使用.
            d.a(tvPrice, new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F), new com.fast.library.d.c().a(String.valueOf(data.couponMoney)));
            helper.a(R.id.tv_name, String.format(format1, data.satisfiedMoney));
        } else if (data.isDiscount()) {
            // A discount of 8 is followed by 折 at size 16 and reads 8折.
            d.a(tvPrice, new com.fast.library.d.c().a(String.valueOf(data.discount)), new com.fast.library.d.c().a("折").a(16.0F));
            helper.a(R.id.tv_name, String.format(format1, data.satisfiedMoney));
        } else if (data.isCount()) {
            d.a(tvPrice, new com.fast.library.d.c().a(String.format(format2, data.satisfiedNum, data.couponNum)));
            helper.a(R.id.tv_name, String.format(format3, data.satisfiedNum));
        }
        helper.a(R.id.tv_type, data.getScope());
        // A card number of 123 gives the type description followed by (123).
        helper.a(R.id.tv_desc, data.getCouponTypeDesc() + String.format("(%s)", data.cardNo));
        // endTime and both patterns are passed to com.fast.library.utils.e.a, and 到期 is appended
        // to its result.
        helper.a(R.id.tv_time, com.fast.library.utils.e.a(data.endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 到期");

        View viewZero = helper.a(R.id.view_zero);
        View viewOne = helper.a(R.id.view_one);
        View viewTwo = helper.a(R.id.view_two);
        View viewThree = helper.a(R.id.view_three);
        View viewFour = helper.a(R.id.view_four);
        View viewFive = helper.a(R.id.view_five);
        View viewSix = helper.a(R.id.view_six);
        SmallCircleView rbLef = (SmallCircleView) helper.a(R.id.rb_left_circle);
        SmallCircleView rbRight = (SmallCircleView) helper.a(R.id.rb_right_circle);
        // A plain int comparison of ids; every bind repaints all nine views in one of the two
        // colors.
        if(mCouponBean == data.id){
            viewZero.setBackgroundColor(s.c(R.color.app));
            viewOne.setBackgroundColor(s.c(R.color.app));
            viewTwo.setBackgroundColor(s.c(R.color.app));
            viewThree.setBackgroundColor(s.c(R.color.app));
            viewFour.setBackgroundColor(s.c(R.color.app));
            viewFive.setBackgroundColor(s.c(R.color.app));
            viewSix.setBackgroundColor(s.c(R.color.app));
            rbLef.setLineColor(R.color.app);
            rbRight.setLineColor(R.color.app);
        }else{
            viewZero.setBackgroundColor(s.c(R.color.line));
            viewOne.setBackgroundColor(s.c(R.color.line));
            viewTwo.setBackgroundColor(s.c(R.color.line));
            viewThree.setBackgroundColor(s.c(R.color.line));
            viewFour.setBackgroundColor(s.c(R.color.line));
            viewFive.setBackgroundColor(s.c(R.color.line));
            viewSix.setBackgroundColor(s.c(R.color.line));
            rbLef.setLineColor(R.color.line);
            rbRight.setLineColor(R.color.line);
        }

    }

}
