/*
 * Extends NormalItem with an icon, a dot flag and extra data text, and builds the fixed menu
 * entries.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.R;

import java.util.ArrayList;

public class MineItem extends NormalItem {

    /**
     * Neither constructor sets this field, so it stays null until a caller assigns it.
     */
    public String data;
    public int icon;
    public boolean isShowDot;

    public MineItem() {
    }

    public MineItem(int id, int icon, String title, boolean isShowDot) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.isShowDot = isShowDot;
    }


    /**
     * Returns eight entries in display order, each pairing an ItemId with its drawable and label,
     * and none showing the dot.
     */
    public static ArrayList<MineItem> get() {
        ArrayList<MineItem> beans = new ArrayList<>(9);

        beans.add(new MineItem(ItemId.Order, R.drawable.mine_order, "订单", false));
        beans.add(new MineItem(ItemId.ShopCar, R.drawable.mine_shopcar, "购物车", false));
        beans.add(new MineItem(ItemId.Share, R.drawable.mine_share, "社群", false));
        beans.add(new MineItem(ItemId.CARD_CENTER, R.drawable.mine_card_center, "卡券中心", false));
        beans.add(new MineItem(ItemId.Collect, R.drawable.mine_collect, "收藏", false));
        beans.add(new MineItem(ItemId.Message, R.drawable.mine_message, "联系客服", false));
        beans.add(new MineItem(ItemId.About, R.drawable.mine_about, "关于我们", false));
        beans.add(new MineItem(ItemId.Setting, R.drawable.mine_setting, "设置", false));

        return beans;
    }
}
