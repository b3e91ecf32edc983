/*
 * Lets the user apply for after-sales on an order passed as the "Item" parcelable. A tag group of
 * fixed reasons and a list of the order's commodities each feed the return request. The first
 * non-null commodity found is preselected. changeAction recomputes the submit button whenever a
 * tag is clicked or the adapter reports onChanged. onClick copies the selected goods into the
 * request and sends it; on success it passes the "RETURN_GOODS" key on, which
 * FragmentGoodsOrderDetail.handleEvent matches, then finishes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.ReturnGoodsReqeust;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;

import me.gujun.android.taggroup.TagGroup;

@c(a = R.layout.item_goods_service)
public class FragmentGoodsService extends FragmentBind
        implements com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b>, TagGroup.c {

    @BindView(R.id.tag_group)
    TagGroup       tagGroup;
    @BindView(R.id.rb_action)
    RoundButton    rbAction;
    @BindView(R.id.rv_items)
    RecyclerView   rvItems;
    //显示多种退货理由
    private static final String[] reasons = new String[]{
            "不想要了",
            "颜色/尺寸/参数不符",
            "商品瑕疵",
            "质量问题",
            "少发/漏发",
            "发票问题",
            "收到商品时有破损"};

    /**
     * Built in getBundleData from the task key and the order id. Its reason map uses each reason
     * text as both key and value.
     */
    private ReturnGoodsReqeust mReqeust;
    //选择的商品
    private HashMap<Integer, Integer> selectedGoods = new HashMap<>();
    /**
     * Created in the instance initializer so it exists before initGoods registers the provider and
     * sets it on the list.
     */
    private g                         adapter;
    private OrderDetailBean           mOrder;

    {
        adapter = new g(new Items());
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mOrder = bundle.getParcelable("Item");
        // mOrder must be read first, because the request constructor takes mOrder.id.
        mReqeust = new ReturnGoodsReqeust(getHttpTaskKey(), mOrder.id);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.a(rbAction, "确定");
        tagGroup.setTags(reasons);
        tagGroup.setOnTagSelectClickListener(this);
        tagGroup.b(0);

        initGoods();
    }

    /**
     * Flattens every child order's commodities into one list and skips null child orders and null
     * commodities. For example, child orders holding commodities 5, 7 and 9 give three rows and a
     * selection of {5=5}.
     */
    private void initGoods() {
        GoodsProvider provider = new GoodsProvider();
        provider.setOnItemClickListener(this);
        adapter.register(OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean.class, provider);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1).c());
        rvItems.setAdapter(adapter);
        // onItemClick calls notifyDataSetChanged, which reaches onChanged here, so the button
        // state follows each selection change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changeAction();
            }
        });
        if (mOrder != null && mOrder.childOrdersVos != null) {
            ArrayList items = new ArrayList();
            for (OrderDetailBean.ChildOrdersVosBean childOrder : mOrder.childOrdersVos) {
                if (childOrder != null) {
                    for (OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean commodity : childOrder.commodityOrdersDescs) {
                        if (commodity != null) {
                            // True only before the first put, so only the first non-null commodity
                            // is preselected.
                            if (selectedGoods.isEmpty()) {
                                //默认选中第一件商品
                                selectedGoods.put(commodity.id, commodity.id);
                            }
                            items.add(commodity);
                        }
                    }
                }
            }
            adapter.refresh(items);
        }
    }

    @OnClick({R.id.rb_action})
    public void onClick() {
        // Selected goods are copied into the request only at submit time, so toggles made before
        // this are all included.
        mReqeust.putGoods(selectedGoods);
        Api.get().returnSlip(mReqeust, new f<String>() {
            @Override
            public void onSuccess(String msg) {
                //通知订单详情 申请售后 处理
                com.fast.frame.a.b.a("RETURN_GOODS");
                shortToast(msg);
                finish();
            }
        });
    }

    /**
     * position indexes the reasons array, so the tag order set in onFirstUserVisible must match
     * it. A checked tag is added under its text, and an unchecked one is removed.
     */
    @Override
    public void onTagClick(int position, boolean checked) {
        if (checked) {
            mReqeust.reason.put(reasons[position], reasons[position]);
        } else {
            mReqeust.reason.remove(reasons[position]);
        }
        changeAction();
    }

    private void changeAction() {
        // Passes true only when at least one reason and at least one commodity are selected; for
        // example, deselecting the last commodity passes false.
        d.b(rbAction, !mReqeust.reason.isEmpty() && !selectedGoods.isEmpty());
    }

    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        if (item instanceof OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean) {
            OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean good = (OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean) item;
            if (selectedGoods.containsKey(good.id)) {
                selectedGoods.remove(good.id);
            } else {
                selectedGoods.put(good.id, good.id);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds name, "x" plus count, and price formatted with money_format. The check view's selected
     * state comes from selectedGoods membership, which is why a full data-set change is enough to
     * redraw every check mark.
     */
    private class GoodsProvider
            extends com.fast.library.Adapter.multi.c<OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean> {

        @Override
        protected void convert(e holder, OrderDetailBean.ChildOrdersVosBean.CommodityOrdersDescsBean details, int i) {
            holder.a(R.id.tv_goods_name, (CharSequence) details.commodityName);
            holder.a(R.id.tv_goods_number, (CharSequence) ("x" + details.num));
            holder.a(R.id.tv_goods_price, (CharSequence) String.format(s.b(R.string.money_format), details.price + ""));
            holder.c(R.id.iv_check).setSelected(selectedGoods.containsKey(details.id));
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_confirm_order_goods_selected;
        }
    }

    @Override
    public void onDestroy() {
        // Clears and drops the selection map before the parent's teardown.
        if (selectedGoods != null) {
            selectedGoods.clear();
            selectedGoods = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        // Title shown on the title bar, which isShowTitleBar turns on.
        return "申请售后";
    }
}
