/*
 * Shows the detail page for one item whose int id arrives in the arguments, and fetches it with
 * Api.get().keliDetail once the fragment first becomes visible. The request callbacks drive the
 * empty helper built in createEmptyHelper: loading on start, an error view whose retry calls
 * loadData again, and on success setKeliInfo fills the image, title, prices, collect icon and tab
 * pages. mKeliBean holds the last loaded bean, and the buy click passes it to CourseDataHelper
 * before routing on; onDestroy clears CourseDataHelper. handleEvent closes the page on
 * PAY_ORDER_SUCCESS and refetches on LOGIN_SUCCESS.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.item_keli_detail)
public class FragmentKeliDetail extends FragmentBind {
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_disprice)
    TextView tvDisGoodsPrice;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Set in onFirstUserVisible before loadData runs, because every loadData callback dereferences
     * it.
     */
    public b mEmptyHelper;
    /**
     * The id sent with every request here, including the collect toggle and the login refetch.
     */
    private int keliId;
    /**
     * Built once in onFirstUserVisible; its isBind flag stops setKeliInfo from adding the tab
     * fragments a second time.
     */
    private SlidingTagHelper slidingTagHelper;
    private TitleImageHelper mTitleHelper;
    /**
     * Stays null until a request succeeds, so the buy click checks it before using it.
     */
    private KeliBean mKeliBean;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Bundle.getInt returns 0 when the "Item" key is absent.
        keliId = bundle.getInt("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // All three helpers must exist before loadData, since setKeliInfo and the callbacks use
        // slidingTagHelper, mTitleHelper and mEmptyHelper without null checks.
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        mTitleHelper = new TitleImageHelper(activity());
        mEmptyHelper = createEmptyHelper();
        mTitleHelper.getImageView().setImageResource(R.drawable.icon_gary_collect);
        mTitleHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin gates the toggle, and changeCollectState checks isLogin again before
                // sending the request.
                if (UserHelper.checkLogin(activity())) {
                    changeCollectState();
                }
            }
        });
        loadData();
    }

    private void changeCollectState() {
        if (UserHelper.isLogin()) {
            Api.get().collectKeli(keliId, new f<KeliBean>() {
                @Override
                public void onSuccess(KeliBean t) {
                    // The icon takes hasCollect from the server's reply rather than flipping its
                    // local state, so it only changes once the request succeeds.
                    mTitleHelper.getImageView().setSelected(t.hasCollect);
                }
            });
        }
    }

    /**
     * Each non-success state also passes llTop and llBottom to d.a. showSuccess passes only llTop
     * to d.b and leaves llBottom to setKeliInfo, which sets it from hasBuy.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(new View[]{llTop});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {
                super.showEmpty(emptyMsg, onClickListener);
                d.a(new View[]{llTop});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showError(String errorMsg, View.OnClickListener onClickListener) {
                super.showError(errorMsg, onClickListener);
                d.a(new View[]{llTop});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(new View[]{llTop});
            }
        };
        // Attached to llRoot here, before loadData can call loading on it.
        helper.init(llRoot);
        return helper;
    }

    private void loadData() {
        // onStart shows loading and onError shows the message with a retry. onSuccess stores the
        // bean and renders it before showSuccess, so the content is filled in when the success
        // state applies.
        Api.get().keliDetail(keliId, new f<KeliBean>() {
            @Override
            public void onStart() {
                mEmptyHelper.loading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mEmptyHelper.showError(errorMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(KeliBean keliBean) {
                // Stored first so the buy button can act as soon as the page renders.
                mKeliBean = keliBean;
                setKeliInfo(keliBean);
                mEmptyHelper.showSuccess();
            }
        });
    }

    private void setKeliInfo(KeliBean keliBean) {
        // A null bean leaves every view untouched, yet loadData still calls showSuccess
        // afterwards.
        if (keliBean != null) {
            // The flag is the inverse of hasBuy, so an item already bought passes false for the
            // bottom bar.
            d.a(llBottom, !keliBean.hasBuy);
            XUtils.setNormalImg(ivGoodsPic, keliBean.coverImg);
            d.a(tvGoodsName, keliBean.title);
            // Example: discountPrice 20 and money 30 puts the money sign at size 14 and "20" at
            // size 18 in tvGoodsPrice, and the formatted 30 at size 16 with a(true) in
            // tvDisGoodsPrice. A discountPrice of 0 or below uses getPrice() instead.
            if (keliBean.discountPrice > 0) {
                com.fast.library.d.c money = new com.fast.library.d.c().a(s.b(R.string.money)).a(14f);
                com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(keliBean.discountPrice)).a(18f);
                com.fast.library.d.c disPrice = new com.fast.library.d.c().a(XUtils.stringFormat(R.string.money_format, keliBean.money)).a(16f).a(true);
                com.fast.library.d.d.a(tvGoodsPrice, money, price);
                com.fast.library.d.d.a(tvDisGoodsPrice, disPrice);
                d.b(new View[]{tvDisGoodsPrice});
            } else {
                com.fast.library.d.c money = new com.fast.library.d.c().a(s.b(R.string.money)).a(14f);
                com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(keliBean.getPrice())).a(18f);
                com.fast.library.d.d.a(tvGoodsPrice, money, price);
            }
            // The collect icon's selected state mirrors the server's hasCollect on every load.
            mTitleHelper.getImageView().setSelected(keliBean.hasCollect);
            // The tab pages are built from the first bean only. A retry or later load updates the
            // header views but keeps the existing child fragments.
            if (!slidingTagHelper.isBind) {
                slidingTagHelper.setFragments(getChildFragmentManager(), activity(), SlidingTagHelper.keliDetail(keliBean));
            }
        }
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread;
     * isRegisterEventBus returning true goes with this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            // After a successful payment this page closes.
            finish();
        } else if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
            //重新加载数据
            Api.get().keliDetail(keliId, new f<KeliBean>() {
                @Override
                public void onSuccess(KeliBean keliBean) {
                    mKeliBean = keliBean;
                    com.fast.frame.a.b.a("REFRESH_KELI_BEAN", keliBean);
                    d.a(llBottom, !keliBean.hasBuy);
                    mTitleHelper.getImageView().setSelected(keliBean.hasCollect);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears what the buy click stored in CourseDataHelper when this page goes away.
        CourseDataHelper.clear();
    }

    @Override
    @OnClick(R.id.rb_buy)
    public void onClick(View v) {
        // rb_buy is the only view bound to this method. Buying needs a login and a loaded bean,
        // and the bean is stored in CourseDataHelper before the confirmation screen starts.
        if (v.getId() == R.id.rb_buy) {
            if (UserHelper.checkLogin(activity()) && mKeliBean != null) {
                CourseDataHelper.setKeli(mKeliBean);
                RouterHelper.startConfirmCourse(activity());
            }
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "课例详情";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
