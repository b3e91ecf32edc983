/*
 * Callback that passes the chosen GoodsBean to whoever registered for the selection.
 */
package com.caltabex.norletor.ui.listeners;

import com.caltabex.norletor.bean.GoodsBean;

/**
 * 商品选择
 */
public interface OnSelectedGoodsListener {

    void selectedGoods(GoodsBean bean);

}
