/*
 * Gathers list items to show above and below a banner, then builds them into one flat list and
 * hands it to an adapter in refresh. insertUp, insertDown and setBanner return this, so calls can
 * be chained. clear empties the upper and lower lists but leaves the banner as it is.
 */
package com.caltabex.norletor.ui.advertising;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.LineTenItem;

import java.util.ArrayList;

/***
 * 广告位，统一管理方便添加广告
 */
public class DetailAdvertising {


    private ArrayList<com.fast.library.Adapter.multi.b> adUpItems;

    private ArrayList<com.fast.library.Adapter.multi.b> adDwonItems;

    private BannerItem mBannerItem;

    public void clear() {
        if (adUpItems != null) {
            adUpItems.clear();
        }
        if (adDwonItems != null) {
            adDwonItems.clear();
        }
    }

    public DetailAdvertising insertUp(com.fast.library.Adapter.multi.b item) {
        if (adUpItems == null) {
            adUpItems = new ArrayList<>();
        }
        adUpItems.add(item);
        return this;
    }

    public DetailAdvertising insertDown(com.fast.library.Adapter.multi.b item) {
        if (adDwonItems == null) {
            adDwonItems = new ArrayList<>();
        }
        adDwonItems.add(item);
        return this;
    }

    public DetailAdvertising setBanner(ArrayList<BannerBean> bannerBeans) {
        // Null or empty input leaves any earlier banner in place.
        if (bannerBeans != null && !bannerBeans.isEmpty())
            mBannerItem = new BannerItem(bannerBeans);
        return this;
    }

    public void refresh(com.fast.library.Adapter.multi.g adapter) {
        if (adapter == null) return;

        ArrayList<com.fast.library.Adapter.multi.b> items = new ArrayList<>();
        if (adUpItems != null)
            items.addAll(adUpItems);
        if (mBannerItem != null) {
            // Each banner image becomes its own single-image BannerItem followed by a LineTenItem
            // spacer. For example, three images add six items: banner, spacer, banner, spacer,
            // banner, spacer.
            for (BannerBean item : mBannerItem.images) {
                ArrayList<BannerBean> bannerBeans = new ArrayList<>(1);
                bannerBeans.add(item);
                items.add(new BannerItem(bannerBeans));
                items.add(new LineTenItem(R.dimen.dp_10, R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
            }
        }

        if (adDwonItems != null)
            items.addAll(adDwonItems);

        // With nothing to show, the adapter is not refreshed and keeps its previous items.
        if (!items.isEmpty())
            adapter.refresh(items);
    }
}
