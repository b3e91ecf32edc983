/*
 * Holds the image list for a banner, which is never empty: it starts with one blank BannerBean and
 * is replaced only by a non-empty list.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.BannerBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class BannerItem implements b {
    public ArrayList<BannerBean> images = defaultData();


    public static ArrayList<BannerBean> defaultData() {
        ArrayList<BannerBean> bannerBeans = new ArrayList<>(1);
        bannerBeans.add(new BannerBean());
        return bannerBeans;
    }

    public BannerItem() {
    }

    public BannerItem(ArrayList<BannerBean> beans) {
        if (null != beans && !beans.isEmpty()) {
            // Null or empty input keeps the placeholder. Three beans give images size 3, not 4,
            // because clear runs first.
            images.clear();
            images.addAll(beans);
        }//end-if
    }
}
