/*
 * Binds one parcel of an order: a header showing the express number and code, a list of the goods
 * in it, and a delivery trace list that a tap on the header toggles. Goods rows are built from
 * commodityOrdersDescs as CarGoodsBean objects holding only name and count. Trace rows are bound
 * directly from item.bean.traces. Both lists get a new adapter and LinearLayoutManager on every
 * bind, so nothing carries over from an earlier item the holder showed. In the trace list the
 * first entry gets the selected marker and the app color, and later entries the normal marker and
 * a darker color.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.ui.item.GoodsDeliveryInfoItem;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.List;

public class GoodsDeliveryProvider extends c<GoodsDeliveryInfoItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_goods_info_delivery;
    }

    @Override
    protected void convert(e holder, GoodsDeliveryInfoItem item, int position) {
        if (item == null || item.bean == null)
            return;
        ImageView ivDown = holder.c(R.id.iv_down);
        RecyclerView rvGoods = (RecyclerView) holder.a(R.id.rv_goods);
        RecyclerView rvDelive = (RecyclerView) holder.a(R.id.rv_delive);
        // The express number goes inside 【】 brackets followed by the code: expressNo "A1" and
        // expressCode "B2" give "【A1】B2".
        holder.a(R.id.tv_code, String.format("【%s】%s",item.bean.expressNo, item.bean.expressCode));
        // The listener captures this row's views and decides from rvDelive.isShown(), which also
        // reports false when an ancestor is not visible. The packup icon goes with the d.a branch
        // and the packdown icon with the d.b branch.
        holder.a(R.id.ll_top, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rvDelive.isShown()){
                    d.a(rvDelive);
                    ivDown.setImageResource(R.drawable.com_nav_ic_packup_normal);
                }else{
                    d.b(rvDelive);
                    ivDown.setImageResource(R.drawable.com_nav_ic_packdown_normal);
                }
            }
        });
        initGoods(rvGoods,item);
        initDelivery(rvDelive,item);

        // Each bind ends by passing the trace list to d.a, the same call the toggle makes when the
        // list is shown, so every bind starts the list from that state.
        d.a(rvDelive);
    }

    private void initGoods(RecyclerView recyclerView, GoodsDeliveryInfoItem item){
        // A null commodityOrdersDescs yields an empty goods list instead of failing.
        List<CarGoodsBean> orders = new ArrayList<>();
        if (item.bean.commodityOrdersDescs != null) {
            for (OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean order : item.bean.commodityOrdersDescs) {
                CarGoodsBean bean = new CarGoodsBean();
                bean.name = order.commodityName;
                bean.num = order.num;
                orders.add(bean);
            }
        }
        g adapter = new g(orders);
        adapter.register(CarGoodsBean.class, new GoodsProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initDelivery(RecyclerView recyclerView, GoodsDeliveryInfoItem item){
        g adapter;
        // A null traces list falls back to an empty Items, so the adapter always gets a list.
        if(item.bean.traces != null){
            adapter = new g(item.bean.traces);
        }else{
            adapter = new g(new Items());
        }
        adapter.register(OrderDetailBean.ChildOrdersVosBean.TracesBean.class, new DeliveryProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    private class GoodsProvider extends c<CarGoodsBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_confirm_order_goods;
        }

        @Override
        protected void convert(e holder, CarGoodsBean item, int position) {
            // The price view is passed to holder.e on every goods row, and the count is prefixed
            // with "x", so 3 shows as x3.
            holder.e(R.id.tv_goods_price);
            holder.a(R.id.tv_goods_name, item.name);
            holder.a(R.id.tv_goods_number, "x" + item.num);
        }
    }

    private class DeliveryProvider extends c<OrderDetailBean.ChildOrdersVosBean.TracesBean> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_real_order_detail_delivery;
        }

        @Override
        protected void convert(e holder, OrderDetailBean.ChildOrdersVosBean.TracesBean item, int position) {
            TextView tvInfo = (TextView) holder.b(R.id.tv_info);
            RoundButton rb_selected = (RoundButton) holder.a(R.id.rb_selected);
            RoundButton rb_normal = (RoundButton) holder.a(R.id.rb_normal);
            // Styling depends on position, so both branches set both markers and the color.
            // Leaving one out would let a recycled holder keep the previous row's style.
            if(position == 0) {
                rb_selected.setVisibility(View.VISIBLE);
                rb_normal.setVisibility(View.INVISIBLE);
                tvInfo.setTextColor(s.c(R.color.app));
            }else{
                rb_selected.setVisibility(View.INVISIBLE);
                rb_normal.setVisibility(View.VISIBLE);
                tvInfo.setTextColor(s.c(R.color.c_28292b));
            }
            holder.a(R.id.tv_info, item.AcceptStation);
            holder.a(R.id.tv_time, item.AcceptTime);
        }
    }
}
