/*
 * Lists the cart goods from ShopCarHelper, lets the user tick goods, change their quantities and
 * send the ticked ones to order confirmation. The selection lives in selectedGoods, keyed by
 * modelId. The row provider reads selectedGoods to draw check marks and calls back into
 * changeGoodsNumber. Any notifyDataSetChanged on the adapter reaches the data observer set up in
 * onFirstUserVisible, which calls updatePrice to refresh the total, the check-all state and the
 * confirm button. shopObserver is registered in onResume, before each sync, and removed in
 * onPause.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a;
import com.fast.library.Adapter.divider.j;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.d;
import com.fast.library.Adapter.multi.i;
import com.fast.library.Adapter.multi.k;
import com.fast.library.tools.e;
import com.fast.library.ui.c;
import com.fast.library.utils.f;
import com.fast.library.utils.p;
import com.fast.library.utils.v;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import android.content.DialogInterface;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The row provider is given this fragment as its click listener, so a tap on a row lands in
 * onItemClick.
 */
@c(a = R.layout.fragment_shop_car)
public class FragmentShopCar extends FragmentBind implements com.fast.library.Adapter.multi.c.a_2<b> {

    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Created in onFirstUserVisible over ShopCarHelper.getShopGoods(); its list size is what
     * check-all and updatePrice compare the selection against.
     */
    k mAdapter;

    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    /**
     * Created by createEmptyHelper in onFirstUserVisible and attached to rlRoot; it switches
     * between the empty and success states.
     */
    public com.fast.frame.b.b mEmptyHelper = null;
    /**
     * Ticked goods keyed by modelId, so a modelId is selected at most once. The map is null before
     * onFirstUserVisible and after onDestroy, which is why every reader checks it for null.
     */
    HashMap<Integer, CarGoodsBean> selectedGoods = null;
    /**
     * While registered, each new cart list from ShopCarHelper goes to the adapter. An empty list
     * shows the empty state; otherwise the success state is shown.
     */
    private IObserver<ArrayList<CarGoodsBean>> shopObserver = new IObserver<ArrayList<CarGoodsBean>>() {
        @Override
        public void onChanged(ArrayList<CarGoodsBean> data) {
            FragmentShopCar.this.mAdapter.b(data);
            if (!data.isEmpty()) {
                FragmentShopCar.this.mEmptyHelper.showSuccess();
                FragmentShopCar.this.mAdapter.b(data);
            } else {
                FragmentShopCar.this.showEmpty();
            }
        }
    };

    /**
     * Shows the empty-cart message; tapping it starts another ShopCarHelper.syncShopGoods().
     */
    final void showEmpty() {
        this.mEmptyHelper.showEmpty(v.b(R.string.the_shop_cart_is_empty), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopCarHelper.syncShopGoods();
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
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
        return "购物车";
    }

    /**
     * Runs the one-time setup on first visibility: empty helper, selection map, adapter and row
     * provider. Later cart lists arrive through shopObserver.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        this.mEmptyHelper = createEmptyHelper();
        this.selectedGoods = new HashMap<>();
        this.mAdapter = new k<>(ShopCarHelper.getShopGoods());
        ShopCarProvider provider = new ShopCarProvider();
        provider.setOnItemClickListener(this);
        this.mAdapter.a(CarGoodsBean.class, provider);
        this.rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        this.rvItems.addItemDecoration(new j(activity()).b(R.color.transparent).d(R.dimen.dp30).b(R.dimen.dp20, R.dimen.dp10).c());
        this.rvItems.setAdapter(this.mAdapter);
        // Recalculate the total whenever the list data changes
        this.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                FragmentShopCar.this.updatePrice();
            }
        });
        // The adapter starts from the cart contents already held by ShopCarHelper, so an empty
        // cart shows the empty state without waiting for a sync.
        if (this.mAdapter.a().isEmpty()) {
            showEmpty();
        }
    }

    /**
     * Each state calls a method of e with llRoot: loading, error and empty use e.a, and success
     * uses e.b. The helper is then attached to rlRoot.
     */
    public com.fast.frame.b.b createEmptyHelper() {
        com.fast.frame.b.b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                e.a(FragmentShopCar.this.llRoot);
            }

            @Override
            public void showError(String errorMsg, View.OnClickListener listener) {
                super.showError(errorMsg, listener);
                e.a(FragmentShopCar.this.llRoot);
            }

            @Override
            public void showEmpty(String emptyMsg, View.OnClickListener listener) {
                super.showEmpty(emptyMsg, listener);
                e.a(FragmentShopCar.this.llRoot);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                e.b(FragmentShopCar.this.llRoot);
            }
        };
        helper.init(this.rlRoot);
        return helper;
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. The check against
     * PAY_ORDER_SUCCESS decides whether the screen closes.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    /**
     * The observer is registered before syncing so the sync can reach it. onPause removes it
     * again, so cart changes stop reaching this screen while it is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        ShopCarHelper.registerObserver(this.shopObserver);
        ShopCarHelper.syncShopGoods();
    }

    @Override
    public void onPause() {
        super.onPause();
        ShopCarHelper.unRegisterObserver(this.shopObserver);
    }

    /**
     * Clearing and nulling the map makes row taps, check-all, the delete confirmation and
     * updatePrice skip their selection work afterwards, since each of them checks for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.selectedGoods != null) {
            this.selectedGoods.clear();
            this.selectedGoods = null;
        }
    }

    /**
     * Toggles the tapped goods by modelId. Example: tapping modelId 7 adds it, and tapping it
     * again removes it. notifyDataSetChanged then redraws the check marks and, through the data
     * observer, reruns updatePrice.
     */
    @Override
    public void onItemClick(int pos, b entity) {
        if (this.selectedGoods != null && (entity instanceof CarGoodsBean)) {
            CarGoodsBean data = (CarGoodsBean) entity;
            if (this.selectedGoods.containsKey(Integer.valueOf(data.modelId))) {
                this.selectedGoods.remove(Integer.valueOf(data.modelId));
            } else {
                this.selectedGoods.put(Integer.valueOf(data.modelId), data);
            }
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends an add or reduce for one modelId to ShopCarHelper. Only a reduce at num 1 waits for
     * the user; every other change is sent at once.
     */
    final void changeGoodsNumber(boolean isAdd, CarGoodsBean bean) {
        // Reducing the last unit removes the goods, so ask first
        if (!isAdd && bean.num == 1) {
            DialogHelper.Builder builder = new DialogHelper.Builder(activity());
            builder.message = "确认要删除该商品吗？";
            builder.confirmText = "删除";
            builder.cancelText = "取消";
            builder.cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            builder.confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The goods leaves the selection before the change is sent, so the selection
                    // does not keep a modelId for goods being deleted. Cancelling only dismisses
                    // the dialog.
                    if (FragmentShopCar.this.selectedGoods != null) {
                        FragmentShopCar.this.selectedGoods.remove(Integer.valueOf(bean.modelId));
                    }
                    ShopCarHelper.modifyGoods(FragmentShopCar.this.activity(), isAdd, bean.modelId);
                }
            };
            DialogHelper.showAlertDialog(builder);
            return;
        }
        ShopCarHelper.modifyGoods(activity(), isAdd, bean.modelId);
    }

    /**
     * Reached through the debouncing listeners that the view binding puts on both check-all views
     * and the confirm button.
     */
    @Override
    @OnClick({R.id.iv_check_all, R.id.tv_check_all, R.id.rb_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_all:
            case R.id.iv_check_all:
                if (this.selectedGoods != null) {
                    // When every row is already selected, check-all clears the selection;
                    // otherwise it selects every row. Example: 3 rows with 2 selected become 3
                    // selected, and a second tap leaves 0.
                    if (this.selectedGoods.size() == this.mAdapter.a().size()) {
                        this.selectedGoods.clear();
                    } else {
                        Iterator it = this.mAdapter.a().iterator();
                        while (it.hasNext()) {
                            CarGoodsBean entity = (CarGoodsBean) ((b) it.next());
                            this.selectedGoods.put(Integer.valueOf(entity.modelId), entity);
                        }
                    }
                    this.mAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case R.id.rb_confirm:
                // The confirm path only runs when f.a() returns false.
                if (!f.a()) {
                    ArrayList<CarGoodsBean> theGoods = new ArrayList<>();
                    if (this.selectedGoods != null && !this.selectedGoods.isEmpty()) {
                        // Selected modelIds are matched against the current cart list, so the
                        // order gets the current entries. Selections that are no longer in the
                        // cart are left out, and nothing opens if none match.
                        for (Map.Entry<Integer, CarGoodsBean> entry : this.selectedGoods.entrySet()) {
                            Iterator<CarGoodsBean> it2 = ShopCarHelper.getShopGoods().iterator();
                            while (it2.hasNext()) {
                                CarGoodsBean good = it2.next();
                                if (good.modelId == entry.getKey().intValue()) {
                                    theGoods.add(good);
                                }
                            }
                        }
                    }
                    if (!theGoods.isEmpty()) {
                        RouterHelper.startConfirmOrder(activity(), theGoods);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * For each selected modelId, finds the cart entry with the same modelId and folds getPrice()
     * times num into price through p.a. Example: price 2.5 with num 2 contributes 5.0.
     */
    public void updatePrice() {
        double price = 0.0;
        if (this.selectedGoods != null) {
            if (!this.selectedGoods.isEmpty()) {
                for (Map.Entry<Integer, CarGoodsBean> entry : this.selectedGoods.entrySet()) {
                    Iterator<CarGoodsBean> it = ShopCarHelper.getShopGoods().iterator();
                    while (it.hasNext()) {
                        CarGoodsBean good = it.next();
                        if (good.modelId == entry.getValue().modelId) {
                            price = p.a(new double[]{price, good.getPrice() * good.num});
                        }
                    }
                }
            }
            // Check-all shows selected only when every row is selected, and confirm is enabled
            // only with at least one selection. While selectedGoods is null, none of these views
            // change.
            e.a(this.tvShopMoney, String.valueOf(price));
            this.ivCheckAll.setSelected(this.selectedGoods.size() == this.mAdapter.a().size());
            this.rbConfirm.setEnabled(!this.selectedGoods.isEmpty());
        }
    }

    /**
     * Binds one cart row: cover image, title, count, price, the check mark from selectedGoods, and
     * the plus and minus buttons.
     */
    class ShopCarProvider extends com.fast.library.Adapter.multi.c<CarGoodsBean> {
        ShopCarProvider() {
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_shop_car_goods;
        }

        @Override
        protected void convert(i helper, final CarGoodsBean bean, int position) {
            ImageView ivCheck = helper.c(R.id.iv_check);
            XUtils.setNormalImg(helper.c(R.id.iv_shop_icon), bean.coverImg);
            helper.a(R.id.tv_shop_title, bean.name);
            helper.a(R.id.tv_number, String.valueOf(bean.num));
            // Two parts are built, the money symbol at size 10.0f and the amount at 14.0f. They
            // are passed with the shop_car_goods_price text to com.fast.library.c.d.a.
            com.fast.library.c.c price = new com.fast.library.c.c().a(v.b(R.string.money_symbol)).a(10.0f);
            com.fast.library.c.c money = new com.fast.library.c.c().a(String.valueOf(bean.getPrice())).a(14.0f);
            com.fast.library.c.d.a(helper.b(R.string.shop_car_goods_price), price, money);
            ivCheck.setSelected(FragmentShopCar.this.selectedGoods != null && FragmentShopCar.this.selectedGoods.containsKey(Integer.valueOf(bean.modelId)));
            ImageView ivAdd = helper.c(R.id.iv_add);
            ImageView ivReduce = helper.c(R.id.iv_reduce);
            // Plus is disabled once num reaches total, so this row cannot raise the count past it.
            // Minus stays enabled, and at num 1 it goes through the delete confirmation.
            ivAdd.setEnabled(bean.num < bean.total);
            // Both listeners capture this row's bean, so they act on the goods as it was when the
            // row was last bound.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentShopCar.this.changeGoodsNumber(true, bean);
                }
            });
            ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentShopCar.this.changeGoodsNumber(false, bean);
                }
            });
        }
    }
}
