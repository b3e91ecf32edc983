/*
 * Binds a shop plate row: it shows the plate name as the title and, when the plate has
 * commodities, a two-column grid of them built anew on each bind. Each grid cell is drawn by a new
 * ShopInfoProvider. Its click listener passes the position, the enclosing plate and the tapped
 * CommoditiesBean to the abstract clickItem, so subclasses decide what a tap does.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

public abstract class ShopDiyProvider extends c<ShopPlateBean> {

    /**
     * One instance per provider, so removing it before adding keeps a recycled view from carrying
     * it twice.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration = new com.fast.library.Adapter.divider.a_2(2, s.a(10f), true);
    /**
     * Overwritten on every bind that has commodities, so it refers only to the most recent row's
     * adapter.
     */
    g adapter ;

    @Override
    protected void convert(e holder, final ShopPlateBean item, int position) {

        holder.d(R.id.view_line);
        holder.a(R.id.tv_template_name, item.name);

        RecyclerView view = holder.a(R.id.rv_items);

        if (item.commodities != null) {
            adapter = new g(new Items());
            final ShopInfoProvider provider = new ShopInfoProvider();
            provider.setOnItemClickListener(new c.a_2<b>() {
                @Override
                public void onItemClick(int position, b data) {

                    // Only CommoditiesBean data reaches clickItem; anything else is ignored.
                    if (data instanceof ShopPlateBean.CommoditiesBean) {
                        ShopDiyProvider.this.clickItem(position, item, ((ShopPlateBean.CommoditiesBean) data));
                    }

                }
            });

            adapter.register(ShopPlateBean.CommoditiesBean.class,provider);
            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 2);
            view.removeItemDecoration(gridEmptySpacingDecoration);//避免重复添加

            view.addItemDecoration(gridEmptySpacingDecoration);
            view.setLayoutManager(manager);
            view.setNestedScrollingEnabled(false);
            view.setAdapter(adapter);
            adapter.refresh(item.commodities);
        } else {
            // Clearing the adapter stops a recycled row from still showing another plate's
            // commodities.
            view.setAdapter(null);
        }
    }

    public abstract void clickItem(int position, ShopPlateBean item, ShopPlateBean.CommoditiesBean commoditiesBean);

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }
}
