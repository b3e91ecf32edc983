/*
 * Carries a whole order detail; the no-argument form leaves order null.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.OrderDetailBean;
import com.fast.library.Adapter.multi.b;

/**
 * 订单各个状态下info
 */
public class GoodsDetailInfoItem implements b {

    public OrderDetailBean order ;
    public GoodsDetailInfoItem() {
    }

    public GoodsDetailInfoItem(OrderDetailBean bean) {
        order = bean ;
    }
}
