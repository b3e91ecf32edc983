/*
 * Shows one product's details. The goods id comes from the bundle, and the detail is fetched on
 * every resume to fill the image, name, WebView summary and price lines and the collect icon in
 * the title bar. onFirstUserVisible creates the WebView, title and empty-state helpers, and
 * onResume, loadData and setGoodsInfo rely on them already existing. Loading and error states
 * replace the content only until the first successful load; after that the last bean stays on
 * screen. The fragment registers on EventBus and closes itself when a pay-order-success event
 * arrives.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.WebViewHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_shop_detail)
public class FragmentGoodsDetail extends FragmentBind {
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_disprice)
    TextView tvGoodsDisPrice;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Read from the "Item" bundle key; Bundle.getInt yields 0 when the key is absent, and that 0
     * is then sent to the API.
     */
    private int goodsId;
    private WebViewHelper mWebViewHelper;
    /**
     * Null until the first successful load, so it decides whether loading and error screens may
     * cover the page; the buy button also passes it on.
     */
    private GoodsBean mGoodsBean;
    private TitleImageHelper mTitleHelper;

    public b mEmptyHelper;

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
        return "商品详情";
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        this.goodsId = bundle.getInt("Item");
    }

    /**
     * Sends the collect request, then re-fetches the detail and sets the icon from the server's
     * hasCollect instead of flipping it locally. Only success callbacks are overridden, and
     * nothing happens when the user is not logged in.
     */
    private void changeCollectState() {
        if (UserHelper.isLogin()) {
            Api.get().collectGoods(goodsId, new f<String>() {
                @Override
                public void onSuccess(String s) {
                    Api.get().goodsDetail(goodsId, new f<GoodsBean>() {
                        @Override
                        public void onSuccess(GoodsBean bean) {
                            mTitleHelper.getImageView().setSelected(bean.hasCollect);
                        }
                    });
                }
            });
        }
    }

    /**
     * Calls d.a on llTop and llBottom in the loading, error and empty states, and d.b on both on
     * success. init ties the helper to llRoot.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llTop);
                d.a(llBottom);
            }

            @Override
            public void showError(String str, View.OnClickListener listener) {
                super.showError(str, listener);
                d.a(llTop);
                d.a(llBottom);
            }

            @Override
            public void showEmpty(String str, View.OnClickListener listener) {
                super.showEmpty(str, listener);
                d.a(llTop);
                d.a(llBottom);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llTop);
                d.b(llBottom);
            }
        };
        helper.init(llRoot);
        return helper;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // These helpers must exist before onResume runs, because it calls loadData and
        // mWebViewHelper without null checks.
        mWebViewHelper = new WebViewHelper(webView);
        mTitleHelper = new TitleImageHelper(activity());
        mEmptyHelper = createEmptyHelper();

        // This sets only the default image; the selected state is applied later from hasCollect.
        mTitleHelper.getImageView().setImageResource(R.drawable.icon_gary_collect);
        mTitleHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelper.checkLogin(activity())) {
                    changeCollectState();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so collect state and prices are refreshed after returning from
        // another screen such as login.
        loadData();
        mWebViewHelper.setUserVisibleHint(true);
    }

    private void loadData() {
        Api.get().goodsDetail(goodsId, new f<GoodsBean>() {
            @Override
            public void onStart() {
                // Later refreshes keep the old content visible instead of showing the loading
                // state again.
                if(mGoodsBean == null){
                    mEmptyHelper.loading();
                }
            }

            @Override
            public void onError(int i, String str) {
                if(mGoodsBean == null){
                    // The retry listener calls loadData again, which re-enters this same callback
                    // chain.
                    mEmptyHelper.showError(str, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(GoodsBean goodsBean) {
                // Cached before rendering so the buy button and later error handling see the new
                // bean.
                mGoodsBean = goodsBean;
                setGoodsInfo(goodsBean);
                mEmptyHelper.showSuccess();
            }
        });
    }

    private void setGoodsInfo(GoodsBean goodsBean) {
        if (goodsBean != null) {
            XUtils.setNormalImg(ivGoodsPic, goodsBean.coverImg);
            d.a(tvGoodsName, goodsBean.name);
            mWebViewHelper.load(goodsBean.summary);
            // If q.b passes priceRange, the price line shows the money symbol (14) and the range
            // (18), and d.a is applied to the second line. Otherwise, for example with
            // discountPrice 80 and price 100, tvGoodsPrice shows the symbol plus "80" and
            // tvGoodsDisPrice shows "100" through money_format at 16, and d.b is applied to it.
            if (q.b(goodsBean.priceRange)) {
                com.fast.library.d.c symbolSpan = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
                com.fast.library.d.c priceSpan = new com.fast.library.d.c().a(goodsBean.priceRange).a(18.0F);
                com.fast.library.d.d.a(tvGoodsPrice, symbolSpan, priceSpan);
                d.a(tvGoodsDisPrice);
            } else {
                com.fast.library.d.c symbolSpan = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
                com.fast.library.d.c priceSpan = new com.fast.library.d.c().a(String.valueOf(goodsBean.discountPrice)).a(18.0F);
                com.fast.library.d.c disPriceSpan = new com.fast.library.d.c().a(XUtils.stringFormat(R.string.money_format,String.valueOf(goodsBean.price))).a(16.0F).a(true);
                com.fast.library.d.d.a(tvGoodsPrice, symbolSpan, priceSpan);
                com.fast.library.d.d.a(tvGoodsDisPrice, disPriceSpan);
                d.b(tvGoodsDisPrice);
            }
            // The same selected flag is written by changeCollectState after a collect request.
            mTitleHelper.getImageView().setSelected(goodsBean.hasCollect);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Delivered on the main thread because isRegisterEventBus returns true and the
        // subscription asks for ThreadMode.MAIN.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the true hint set in onResume.
        mWebViewHelper.setUserVisibleHint(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only after the first visibility, so destroy can run before it was ever
        // created.
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
    }

    @OnClick({R.id.tv_add_goods, R.id.rb_buy_goods})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_goods:
                // The add button only prompts for login; its result is not used.
                UserHelper.checkLogin(activity());
                break;
            case R.id.rb_buy_goods:
                if (UserHelper.checkLogin(activity())) {
                    // Passes the bean cached by the last successful load.
                    ShopCarHelper.buyGoodsNow(activity(), mGoodsBean);
                }
                break;
        }
    }
}
