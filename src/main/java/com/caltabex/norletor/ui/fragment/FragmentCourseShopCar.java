/*
 * Shows the course cart as a list, lets the user pick available courses, and totals the picked
 * prices. The list comes from ShopCarHelper: onResume registers shopObserver and asks for a sync,
 * and each delivered list refreshes the adapter and switches the empty helper between its empty
 * and success states. Picks are kept in selectedGoods, keyed by course id. Every
 * notifyDataSetChanged on the adapter runs updatePrice through a data observer, which recomputes
 * the totals, the off-shelf count, the check-all icon and the confirm button. Confirm passes the
 * picked cart entries to the course confirmation screen, and finish() is called when handleEvent
 * matches PAY_ORDER_SUCCESS.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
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
import com.caltabex.norletor.bean.CarCourseBean;
import com.caltabex.norletor.bean.ConfirmCourseBuyBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.f;
import com.fast.library.utils.m;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("unchecked")
@c(a = R.layout.fragment_shop_car)
public class FragmentCourseShopCar extends FragmentBind implements com.fast.library.Adapter.multi.c.a<com.fast.library.Adapter.multi.b> {
    @BindView(R.id.iv_check_all)
    ImageView                                        ivCheckAll;
    @BindView(R.id.rv_items)
    RecyclerView                                     rvItems;
    @BindView(R.id.tv_shop_money)
    TextView                                         tvShopMoney;
    @BindView(R.id.tv_old_shop_money)
    TextView                                         tvOldShopMoney;
    @BindView(R.id.rb_confirm)
    RoundButton                                      rbConfirm;
    @BindView(R.id.rl_root)
    RelativeLayout                                   rlRoot;
    @BindView(R.id.ll_root)
    LinearLayout                                     llRoot;
    /**
     * 选中的商品
     */
    private HashMap<Integer, CarCourseBean>          selectedGoods;
    /**
     * Wraps the cart list from ShopCarHelper.getCarGoods(). Check-all and the off-shelf count walk
     * its getData(), while prices and the confirm list are looked up in the helper's current cart
     * list.
     */
    private g mAdapter;
    /**
     * Created in onFirstUserVisible and attached to rlRoot. shopObserver and showEmpty both use
     * it, so onFirstUserVisible has to run before either is called.
     */
    public  com.fast.frame.b.b                       mEmptyHelper;
    /**
     * 购物车已下架商品个数
     */
    int shelfTotal = 0;

    /**
     * 购物车观察者
     */
    private IObserver<ArrayList<CarCourseBean>> shopObserver = new IObserver<ArrayList<CarCourseBean>>() {
        @Override
        public void onChanged(ArrayList<CarCourseBean> carGoods) {
            mAdapter.refresh(carGoods);
            if (!carGoods.isEmpty()) {
                mEmptyHelper.showSuccess();
                mAdapter.refresh(carGoods);
            } else {
                showEmpty();
            }
        }
    };

    /**
     * The retry click only asks ShopCarHelper to sync. The new list comes back through
     * shopObserver, and only while that observer is registered.
     */
    private void showEmpty() {
        mEmptyHelper.showEmpty(s.b(R.string.empty_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCarHelper.syncShopCar();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mEmptyHelper = createEmptyHelper();
        selectedGoods = new HashMap<>();
        mAdapter = new g<CarCourseBean>(ShopCarHelper.getCarGoods());
        ShopCarProvider provider = new ShopCarProvider();
        provider.setOnItemClickListener(this);
        mAdapter.register(CarCourseBean.class, provider);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a(activity()).b(R.color.line).d(R.dimen.dp_0_1).b(R.dimen.dp_15, R.dimen.dp_0).c());
        rvItems.setAdapter(mAdapter);
        // Ties every notifyDataSetChanged to updatePrice, so selection toggles, check-all and
        // redraws all end with the totals and buttons recomputed from selectedGoods.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                //更新价格
                updatePrice();
            }
        });
        // Counted from the cart at this moment. updatePrice recounts shelfTotal on every refresh.
        if (mAdapter.getData().isEmpty())
            showEmpty();
        for (int i = 0; i < ShopCarHelper.getCarGoods().size(); i++) {
            if (!ShopCarHelper.getCarGoods().get(i).shut) {
                shelfTotal++;
            }
        }
    }

    /**
     * The loading, error and empty states all pass llRoot to d.a, and the success state passes it
     * to d.b, so the list container follows the helper's state.
     */
    public com.fast.frame.b.b createEmptyHelper() {
        com.fast.frame.b.b def = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llRoot);
            }

            @Override
            public void showError(String loadMsg, View.OnClickListener onLoadRefresh) {
                super.showError(loadMsg, onLoadRefresh);
                d.a(llRoot);
            }

            @Override
            public void showEmpty(String loadMsg, View.OnClickListener onLoadRefresh) {
                super.showEmpty(loadMsg, onLoadRefresh);
                d.a(llRoot);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llRoot);
            }
        };
        def.init(rlRoot);
        return def;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a event) {
        // finish() is called only when com.fast.frame.a.b.a returns true for the PAY_ORDER_SUCCESS
        // key and this event. Any other event is ignored.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered here and removed in onPause, so cart changes reach the list
        // only while the fragment is resumed. The sync is requested after registration so its
        // result can be delivered here.
        ShopCarHelper.registerObserver(shopObserver);
        ShopCarHelper.syncShopCar();
    }

    @Override
    public void onPause() {
        super.onPause();
        ShopCarHelper.unRegisterObserver(shopObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is nulled on destroy. This is why onItemClick, updatePrice, check-all, confirm,
        // the delete dialog and the row binder all test it for null first.
        if (selectedGoods != null) {
            selectedGoods.clear();
            selectedGoods = null;
        }
    }

    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        if (selectedGoods == null)
            return;
        if (item instanceof CarCourseBean) {
            CarCourseBean fruit = (CarCourseBean) item;
            // A tap on an off-shelf row opens the removal dialog instead of changing the
            // selection. A tap on an available row toggles its id: tapping id 7 twice first adds
            // it and then removes it.
            if (!fruit.shut) {
                delGoodsNumber(fruit);
            } else {
                if (selectedGoods.containsKey(fruit.id)) {
                    selectedGoods.remove(fruit.id);
                } else {
                    selectedGoods.put(fruit.id, fruit);
                }
            }
            // Redraws the rows, and through the data observer this also reruns updatePrice.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除商品数量
     *
     * @param item 要删除的商品
     */
    private void delGoodsNumber(final CarCourseBean item) {
        // Asks before deleting, with one message for available courses and another for off-shelf
        // ones. Cancel only dismisses the dialog.
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.message = item.shut ? "确认要删除该课程吗？" : "【" + item.title + "】商品已下架,是否移除购物车？";
        builder.confirmText = "删除";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The id leaves the selection before the cart deletion so a removed course is no
                // longer summed. The map can already be null if the fragment was destroyed while
                // the dialog was open.
                if (selectedGoods != null) {
                    selectedGoods.remove(item.id);
                }
                ShopCarHelper.delGoods(activity(), item.id);
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    @OnClick({R.id.iv_check_all, R.id.tv_check_all, R.id.rb_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check_all:
            // Clears the selection only when every available row is selected. Otherwise it adds
            // every available row and never adds off-shelf ones. The setSelected(true) here is
            // overwritten when updatePrice runs from the refresh.
            case R.id.tv_check_all: {
                if (selectedGoods != null) {
                    ivCheckAll.setSelected(true);
                    // Uses shelfTotal from the last updatePrice. For example, with 3 rows, 1
                    // off-shelf and both available rows selected, 2 + 1 == 3, so the selection is
                    // cleared. With only one selected, 1 + 1 != 3, so both available rows are
                    // added.
                    if (selectedGoods.size() + shelfTotal == mAdapter.getData().size()) {
                        selectedGoods.clear();
                    } else {
                        for (CarCourseBean fruit : (ArrayList<CarCourseBean>) mAdapter.getData()) {
                            if (fruit.shut) {
                                selectedGoods.put(fruit.id, fruit);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            break;
            case R.id.rb_confirm: {
                // Returns without doing anything whenever f.a() returns true.
                if (f.a()) return;
                ArrayList<CarCourseBean> goods = new ArrayList<>();
                // Takes the helper's current cart objects whose ids are selected, so ids no longer
                // in the cart are skipped. The list follows the HashMap's iteration order, not the
                // cart order.
                if (selectedGoods != null && !selectedGoods.isEmpty()) {
                    for (Map.Entry<Integer, CarCourseBean> entry : selectedGoods.entrySet()) {
                        for (CarCourseBean b : ShopCarHelper.getCarGoods()) {
                            if (b.id == entry.getKey()) {
                                goods.add(b);
                            }
                        }
                    }
                }
                // Nothing opens when none of the selected ids is still in the cart.
                if (!goods.isEmpty()) {
                    ConfirmCourseBuyBean bean = new ConfirmCourseBuyBean();
                    bean.setList(goods);
                    RouterHelper.startConfirmCourse(activity(), bean);
                }
            }
            break;
        }
    }

    /**
     * 更新价格
     */
    public void updatePrice() {
        // The map is null after onDestroy; returning here keeps a late adapter notification away
        // from the cleared state.
        if (selectedGoods == null) {
            return;
        }
        double sumSelectMoney = 0;
        double sumSelectOldMoney = 0;
        // Each selected id is matched against the helper's current cart, and only matches are
        // added, through m.a. The old total takes the original price when needShowOrgPrice is true
        // and the current price otherwise. For example, courses at 30 and 20, where the first
        // shows an original price of 50, feed 30 and 20 into the current total and 50 and 20 into
        // the old total.
        if (!selectedGoods.isEmpty()) {
            for (Map.Entry<Integer, CarCourseBean> entry : selectedGoods.entrySet()) {
                for (CarCourseBean b : ShopCarHelper.getCarGoods()) {
                    if (b.id == entry.getValue().id) {
                        sumSelectMoney = m.a(sumSelectMoney, b.getPrice());
                        if (b.needShowOrgPrice()) {
                            sumSelectOldMoney = m.a(sumSelectOldMoney, b.getOrgPrice());
                        } else {
                            sumSelectOldMoney = m.a(sumSelectOldMoney, b.getPrice());
                        }
                    }
                }
            }
        }
        d.a(tvShopMoney, String.valueOf(sumSelectMoney));
        // Recounted from the adapter data on every call, so the check-all branch in onClick always
        // sees the count from the last redraw.
        shelfTotal = 0;
        for (CarCourseBean b : (ArrayList<CarCourseBean>) mAdapter.getData()) {
            if (!b.shut) {
                shelfTotal++;
            }
        }
        // The icon is on when off-shelf rows plus selected rows cover the whole list. For example,
        // 4 rows, 1 off-shelf and 3 selected gives 1 == 4 - 3, so it is on; with 2 selected, 1 !=
        // 2, so it is off. An empty list gives 0 == 0 and shows it on.
        ivCheckAll.setSelected(shelfTotal == (mAdapter.getItemCount() - selectedGoods.size()));
        // Enabled whenever any id is selected, even if that id has since left the cart.
        rbConfirm.setEnabled(!selectedGoods.isEmpty());
        // The old-total view is passed to d.b and filled only for a positive old sum; otherwise it
        // is passed to d.a.
        if (sumSelectOldMoney > 0) {
            d.b(tvOldShopMoney);
            com.fast.library.d.c orgPart = new com.fast.library.d.c().a(s.b(R.string.money)).a(true);
            com.fast.library.d.c orgPrice = new com.fast.library.d.c().a(m.a(sumSelectOldMoney)).a(true);
            com.fast.library.d.d.a(tvOldShopMoney, orgPart, orgPrice);
        } else {
            d.a(tvOldShopMoney);
        }
    }

    /**
     * Draws one cart row. Off-shelf rows get a grey title and holder.e on the price and holder.d
     * on the shelf view. Available rows get the reverse calls, a price built from the currency
     * text and the amount, the selection mark from selectedGoods, and the original price only when
     * needShowOrgPrice is true.
     */
    class ShopCarProvider extends com.fast.library.Adapter.multi.c<CarCourseBean> {

        @Override
        protected void convert(e holder, final CarCourseBean bean, int position) {
            TextView tvTitle = (TextView) holder.a(R.id.tv_goods_name);
            tvTitle.setText(bean.title);
            ImageView ivSelected = (ImageView) holder.c(R.id.iv_selected);
            XUtils.setNormalImg((ImageView) holder.c(R.id.iv_goods_pic), bean.coverImg);
            //商品失效了
            if (!bean.shut) {
                holder.e(R.id.price);
                holder.d(R.id.shelf);
                tvTitle.setTextColor(ContextCompat.getColor(FragmentCourseShopCar.this.getContext(), R.color.c_929292));
            } else {
                holder.d(R.id.price);
                holder.e(R.id.shelf);
                tvTitle.setTextColor(ContextCompat.getColor(FragmentCourseShopCar.this.getContext(), R.color.c_333333));
                com.fast.library.d.c basePart = new com.fast.library.d.c().a(s.b(R.string.money)).a(10.0F);
                com.fast.library.d.c ligaturePart = new com.fast.library.d.c().a(String.valueOf(bean.getPrice())).a(14.0F);
                com.fast.library.d.d.a((TextView) holder.b(R.id.tv_goods_price), basePart, ligaturePart);
                // Read when the row is bound, so a selection change shows only after
                // notifyDataSetChanged redraws the row.
                ivSelected.setSelected(selectedGoods != null && selectedGoods.containsKey(bean.id));
                if (bean.needShowOrgPrice()) {
                    com.fast.library.d.c orgPart = new com.fast.library.d.c().a(s.b(R.string.money)).a(true);
                    com.fast.library.d.c orgPrice = new com.fast.library.d.c().a(m.a(bean.getOrgPrice())).a(true);
                    com.fast.library.d.d.a(holder.b(R.id.tv_goods_org_price), orgPart, orgPrice);
                    d.b(holder.b(R.id.tv_goods_org_price));
                } else {
                    d.c(holder.b(R.id.tv_goods_org_price));
                }
            }
            ImageView ivDel = (ImageView) holder.c(R.id.iv_del);
            ivDel.setEnabled(true);
            // The delete icon on every row, available or off-shelf, opens the same confirmation
            // dialog for that course.
            ivDel.setOnClickListener(v -> delGoodsNumber(bean));
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_shop_car_list;
        }

    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "购物车";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
