/*
 * Binds one commodity cell: cover image, a name of up to two lines and a price line. The price
 * line joins two styled segments through com.fast.library.d.d.a. The first is the R.string.money
 * text at size 10. The second is either the price range or a single price. setMarginLeft shifts
 * both the name and the price by the same left margin.
 */
package com.caltabex.norletor.ui.provider;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class ShopInfoProvider extends c<ShopPlateBean.CommoditiesBean> {

    @Override
    protected void convert(e holder, ShopPlateBean.CommoditiesBean bean, int position) {

        XUtils.setNormalImg(holder.c(R.id.iv_pic), bean.coverImg);


        TextView textView = holder.b(R.id.tv_title);
        // Turning single-line off lets the name wrap to a second line; anything longer is cut with
        // an ellipsis at the end.
        textView.setSingleLine(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(2);
        d.a(textView, bean.name);

        TextView tvPrice = holder.b(R.id.tv_money);

        holder.d(R.id.tv_money);
        tvPrice.setGravity(Gravity.LEFT);
        setMarginLeft(textView, 25);
        setMarginLeft(tvPrice, 25);

        com.fast.library.d.c title = new com.fast.library.d.c().a(s.b(R.string.money)).a(Integer.valueOf(s.c(R.color.co_color))).b(true).a(10.0F);
        com.fast.library.d.c content;
        // A price range accepted by q.b takes priority over single prices.
        if (q.b(bean.priceRange)) {
            content = new com.fast.library.d.c().a(bean.priceRange).a(Integer.valueOf(s.c(R.color.co_color))).b(true);
        } else {
            // A discountPrice of zero or less counts as no discount: with discountPrice 0 and
            // price 99 the 99 is shown, with discountPrice 80 the 80 is.
            String money = String.valueOf(bean.discountPrice <= 0 ? bean.price : bean.discountPrice);
            content = new com.fast.library.d.c().a(money).a(Integer.valueOf(s.c(R.color.co_color))).b(true);
        }

        com.fast.library.d.d.a(tvPrice, title, content);


    }

    private void setMarginLeft(TextView textView, int margin) {

        // The cast requires the view's parent in item_study to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Only the left margin is kept; top, right and bottom are reset to 0.
        layoutParams.setMargins(s.a((float) margin), 0, 0, 0);
        textView.setGravity(Gravity.LEFT);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_study;
    }
}
