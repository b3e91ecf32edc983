/*
 * Carries one child order of an order detail; the no-argument form leaves bean null.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.OrderDetailBean;
import com.fast.library.Adapter.multi.b;

public class GoodsDeliveryInfoItem implements b {

    public OrderDetailBean.ChildOrdersVosBean bean;

    public GoodsDeliveryInfoItem() {
    }

    public GoodsDeliveryInfoItem(OrderDetailBean.ChildOrdersVosBean bean) {
        this.bean = bean;
    }
}
