/*
 * Binds one order-detail row. The fields of item.order fill the header text views, and a nested
 * RecyclerView lists the order's goods. convert flattens every child order's commodity entries
 * into CarGoodsBean rows through getGoods. It hands them to a nested adapter that draws each one
 * with CarGoodsProvider. The nested adapter, layout manager and divider are attached once per
 * RecyclerView and kept across later binds, so a recycled row only gets its data refreshed.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.ui.item.GoodsDetailInfoItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class GoodsDetailInfoProvider extends c<GoodsDetailInfoItem> {

    @Override
    protected void convert(e holder, GoodsDetailInfoItem item, int position) {
        // A missing item or order returns before anything is written, so the row keeps whatever an
        // earlier bind left in it, including its goods list.
        if (item == null || item.order == null) return;
        holder.a(R.id.tv_code, (CharSequence) item.order.code);
        // realMoney is turned into a string and passed through the money_format resource before it
        // is shown.
        holder.a(R.id.tv_price, (CharSequence) XUtils.stringFormat(R.string.money_format, String.valueOf(item.order.realMoney)));
        holder.a(R.id.tv_create_time, (CharSequence) item.order.createTime);
        // payTime is written only when q.b accepts it. Otherwise an empty string goes to
        // tv_pay_time, so a recycled row does not keep a previous order's pay time.
        if (q.b(item.order.payTime))
            holder.a(R.id.tv_pay_time, (CharSequence) item.order.payTime);
        else
            holder.a(R.id.tv_pay_time, (CharSequence) "");
        RecyclerView mItemsRv = (RecyclerView) holder.a(R.id.rv_items);
        // Setup runs only on the first bind of each goods list view. Later binds reuse that
        // view's adapter and only refresh its data.
        if (!(mItemsRv.getAdapter() instanceof g)) {
            g adapter = new g(new Items());
            adapter.register(CarGoodsBean.class, new CarGoodsProvider());
            mItemsRv.setLayoutManager(new LinearLayoutManager(mItemsRv.getContext()));
            // The divider is added only inside the one-time setup block; adding it on every bind
            // would stack one more decoration on the view each time.
            mItemsRv.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(mItemsRv.getContext()).b(R.color.line).d(R.dimen.dp_0_1).c());
            mItemsRv.setAdapter(adapter);
        }
        ((g) mItemsRv.getAdapter()).refresh(getGoods(item.order));
    }

    /**
     * Collects goods in child-order order, then in each child's entry order. A null order or a
     * null child list gives an empty list, a child without a commodity list adds nothing, and null
     * entries are skipped. Example: two child orders with 2 and 1 entries yield three beans in
     * that sequence.
     */
    private ArrayList<CarGoodsBean> getGoods(OrderDetailBean order) {
        ArrayList<CarGoodsBean> data = new ArrayList<>();
        if (order == null || order.childOrdersVos == null) return data;
        for (int i = 0; i < order.childOrdersVos.size(); i++) {
            OrderDetailBean.ChildOrdersVosBean childOrdersBean = order.childOrdersVos.get(i);
            if (childOrdersBean.commodityOrdersDescs == null) continue;
            for (OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean item : childOrdersBean.commodityOrdersDescs) {
                if (item == null) continue;
                CarGoodsBean good = new CarGoodsBean();
                good.modelId = item.modelId;
                good.name = item.commodityName;
                good.num = item.num;
                good.price = item.price;
                data.add(good);
            }
        }
        return data;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_goods_detail_info;
    }
}
