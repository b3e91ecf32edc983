/*
 * Builds the shop page's item list from a banner, a module item and the fetched plate list, and
 * calls the load-success callback once both the banner and plate loads have reported finished. It
 * uses the same flag-and-refresh pattern as PgyDataHelper: each finish method sets its flag and
 * calls refresh, and clean resets the flags without touching the data.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.ShopModuleItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 描述:商城触发加载辅助类
 */
public class ShopDataHelper {

    private BannerItem bannerItem;

    private ShopModuleItem shopModuleItem;

    private ArrayList<ShopPlateBean> shopPlateBeen;

    private boolean bannerLoad = false;
    private boolean plateLoad = false;

    private OnLoadSuccessCallBack callBack;

    public ShopDataHelper() {
        bannerItem = new BannerItem();
        shopModuleItem = new ShopModuleItem();
        shopPlateBeen = new ArrayList<>();
        bannerItem.images = BannerItem.defaultData();
    }

    public void setOnLoadCallBack(OnLoadSuccessCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Plates are appended directly after banner and module, which compiles only because
     * ShopPlateBean is itself a b. An empty plate list yields just the two fixed items.
     */
    public ArrayList<b> getItems() {
        ArrayList<b> items = new ArrayList<>();
        //banner
        items.add(bannerItem);
        //module
        items.add(shopModuleItem);
        //plate
        items.addAll(shopPlateBeen);
        return items;
    }

    public void clean() {
        bannerLoad = false;
        plateLoad = false;
    }

    public void bannerFinish() {
        bannerLoad = true;
        refresh();
    }

    public void plateFinish() {
        plateLoad = true;
        refresh();
    }

    public synchronized void refresh() {
        if (bannerLoad && plateLoad && callBack != null)
            callBack.loadSuccess();
    }

    public void setShopData(ArrayList<ShopPlateBean> shopPlateBeen) {
        if (shopPlateBeen == null || shopPlateBeen.isEmpty())
            return;
        // The caller's list is kept by reference, not copied.
        this.shopPlateBeen = shopPlateBeen;
    }


    public void setBannerData(ArrayList<BannerBean> images) {
        if (images == null || images.isEmpty())
            return;
        bannerItem.images = images;
    }
}
