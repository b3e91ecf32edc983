/*
 * Groups commodities under a named plate that has a seq value; CommoditiesBean models one entry
 * and normalizes its link.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.List;

public class ShopPlateBean implements b {

    public int seq;
    public int id;
    public String name;
    public List<CommoditiesBean> commodities;

    public static class CommoditiesBean implements b {
        public int id;
        public String name;
        public String coverImg;
        public String priceRange;
        public double price;
        public String yzLink;
        public double discountPrice;
        public List<?> commodityModels;


        /**
         * Returns "" whenever q.a flags yzLink; otherwise returns the stored link unchanged.
         */
        public String getYzLink() {
            if (q.a((CharSequence) yzLink))
                return "";
            else return yzLink;
        }
    }
}
