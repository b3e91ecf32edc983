/*
 * Collects banner and block data for one list and reports once both parts are finished. Callers
 * pass data through setBanner and setBlock and mark each part with bannerFinish and blockFinish.
 * refresh calls the callback only when both flags are set, and clean resets the flags before a new
 * load.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class UnionDataHelper {

    private UnionBlockItem blockItem;
    private BannerItem bannerItem;

    private OnLoadSuccessCallBack callBack;

    public UnionDataHelper() {
        blockItem = new UnionBlockItem();
        bannerItem = new BannerItem();
    }

    private boolean banner = false;
    private boolean block = false;

    public void setOnLoadCallBack(OnLoadSuccessCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Banner comes first. An item is left out while its data is null or empty, so the result may
     * hold zero, one or two items.
     */
    public ArrayList<b> getItems() {
        ArrayList<b> items = new ArrayList<>();
        if (bannerItem.images != null && !bannerItem.images.isEmpty())
            items.add(bannerItem);
        if (blockItem.item != null && !blockItem.item.isEmpty())
            items.add(blockItem);
        return items;
    }

    public void clean() {
        this.banner = false;
        this.block = false;
    }

    public void bannerFinish() {
        this.banner = true;
        refresh();
    }

    public void blockFinish() {
        this.block = true;
        refresh();
    }

    /**
     * Runs after each finish call. Once both flags are set, any further finish call fires
     * loadSuccess again until clean clears them.
     */
    public synchronized void refresh() {
        if (banner && block) {
            if (callBack != null)
                callBack.loadSuccess();
        }
    }

    /**
     * Null or empty input keeps the previous images, and clean does not clear data, so old banners
     * remain until a non-empty list replaces them.
     */
    public void setBanner(ArrayList<BannerBean> banner) {
        if (banner != null && !banner.isEmpty()) {
            bannerItem.images = banner;
        }
    }

    public void setBlock(ArrayList<UnionBlockItem.Block> block) {
        if (block != null && !block.isEmpty()) {
            // Stores what UnionBlockItem.filter returns rather than the raw list; null or empty
            // input keeps the previous blocks.
            blockItem.item = UnionBlockItem.filter(block);
        }
    }
}
