/*
 * Binds a cart goods bean to an order-confirmation row: its name, a quantity label, and a price
 * formatted with the money_format string resource.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.s;

public class CarGoodsProvider extends c<CarGoodsBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_confirm_order_goods;
    }

    @Override
    protected void convert(e helper, CarGoodsBean item, int position) {
        helper.a(R.id.tv_goods_name, item.name);
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        helper.a(R.id.tv_goods_number, "x" + item.num);
        helper.a(R.id.tv_goods_price, String.format(s.b(R.string.money_format), item.getPrice() + ""));
    }
}
