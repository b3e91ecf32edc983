/*
 * Binds a shop goods card from a GoodsBean: cover image, name, sales and popularity counts
 * formatted into string resources, a recommend flag, an add button and a price area. The price
 * area has three cases: a priceRange string, a discounted price with the original price in a
 * second view, or the plain price. Tapping the add button passes the bound bean with the
 * "ADD_GOODS" key to com.fast.frame.a.b.a.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.ImageView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.d.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class GoodsProvider extends c<GoodsBean> {
    @Override
    protected void convert(e holder, final GoodsBean item, int position) {
        XUtils.setNormalImg(holder.c(R.id.iv_goods_pic), item.coverImg);
        holder.a(R.id.tv_goods_name, (CharSequence) item.name);
        holder.a(R.id.tv_xiaoliang, (CharSequence) String.format(s.b(R.string.goods_sales), item.sellNum));
        holder.a(R.id.tv_renqi, (CharSequence) String.format(s.b(R.string.goods_popularity), item.collectionsNum));
        ImageView add_iv = holder.c(R.id.iv_add_goods);
        // The listener is replaced on each bind and captures the final item, so a recycled view
        // always posts the bean it currently shows.
        add_iv.setEnabled(true);
        add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.fast.frame.a.b.a("ADD_GOODS", item);
            }
        });
        holder.a(R.id.iv_recommend, item.isRecomment);
        // The flag for tv_goods_disprice comes from q.a on priceRange; the branches below may then
        // overwrite that view's content or flag.
        holder.a(R.id.tv_goods_disprice, q.a((CharSequence) item.priceRange));
        // When q.b accepts priceRange, the range string takes the place of any numeric price. The
        // currency span is sized 10 and the value 14, as in the other two branches.
        if (q.b(item.priceRange)) {
            com.fast.library.d.c cRow = new com.fast.library.d.c().a(s.b(R.string.money)).a(10f);
            com.fast.library.d.c cPrice = new com.fast.library.d.c().a(item.priceRange).a(14f);
            d.a(holder.b(R.id.tv_goods_price), cRow, cPrice);
        } else {
            // Example: price 20 and discountPrice 15 put 15 after the currency in tv_goods_price,
            // and the money_format text of 20, with the extra a(true) on its span, in
            // tv_goods_disprice.
            if (item.discountPrice > 0) {
                com.fast.library.d.c cRow = new com.fast.library.d.c().a(s.b(R.string.money)).a(10f);
                com.fast.library.d.c cPrice = new com.fast.library.d.c().a(String.valueOf(item.discountPrice)).a(14f);
                com.fast.library.d.c cDisPrice = new com.fast.library.d.c().a(XUtils.stringFormat(R.string.money_format, String.valueOf(item.price))).a(true);
                d.a(holder.b(R.id.tv_goods_price), cRow, cPrice);
                d.a(holder.b(R.id.tv_goods_disprice), cDisPrice);
            } else {
                com.fast.library.d.c cRow = new com.fast.library.d.c().a(s.b(R.string.money)).a(10f);
                com.fast.library.d.c cPrice = new com.fast.library.d.c().a(String.valueOf(item.price)).a(14f);
                d.a(holder.b(R.id.tv_goods_price), cRow, cPrice);
                // With no range and no discount, only the plain price is written, and
                // tv_goods_disprice gets the false flag.
                holder.a(R.id.tv_goods_disprice, false);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_list_info;
    }
}
