/*
 * Shows one audiobook's detail screen for the bookId read from the arguments. onFirstUserVisible
 * builds the title helpers, the state helper and a multi-type list adapter, then loadData fetches
 * the book. A successful fetch stores mBookBean and fills the header through setBookInfo. It then
 * chains two more requests: the first page of reviews, which fills mDetailAdvertising and
 * refreshes the list, and then the banners, which refresh it again only when some arrive. The
 * action and share buttons check mBookBean first, so they do nothing until the first fetch
 * succeeds; login and payment events reload or close the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.AuthorPingJiaBean;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.PingJiaBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.common.request.AdvertiseRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.sharesdk.OnShareAdapter;
import com.caltabex.norletor.ui.advertising.DetailAdvertising;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.item.PingJiaTitleItem;
import com.caltabex.norletor.ui.provider.AuthorPingJiaProvider;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.ComIntroduceProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.PingJiaProvider;
import com.caltabex.norletor.ui.provider.PingJiaTitleProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_listen_book_detail)
public class FragmentBookDetail extends FragmentBind {


    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_disprice)
    TextView tvGoodsDisprice;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Every refresh goes through this one adapter. Providers are registered per item class in
     * onFirstUserVisible, so any item type inserted into mDetailAdvertising needs a provider
     * registered there.
     */
    private g mAdapter;
    private FragmentPlayHelper mFragmentPlayHelper;
    /**
     * Stays 0 until getBundleData runs; every request on this screen reads it, including the
     * review page parameters.
     */
    private int bookId;
    /**
     * Collects the intro, review and banner items through insertUp, insertDown and setBanner;
     * refresh(mAdapter) is what pushes them into the list.
     */
    private DetailAdvertising mDetailAdvertising = new DetailAdvertising();

    /**
     * The add override appends the book id as lbId after the base parameters, so bookId is read
     * when the request is sent, not when this field is built (bookId is still 0 at that point).
     */
    private PageRequest request = new PageRequest(getHttpTaskKey()) {
        @Override
        public void add(m params) {
            super.add(params);
            addParams("lbId", String.valueOf(bookId));
        }
    };
    private TitleImageHelper mTitleHelper;
    /**
     * Null until the first detail fetch succeeds. loadData uses that to decide whether to show the
     * loading and error states, and the share and action handlers check it before use.
     */
    private BookBean mBookBean;
    private ComIntroduceProvider comIntroduceProvider;
    public b mEmptyHelper;

    @Override
    protected void getBundleData(Bundle arg) {
        super.getBundleData(arg);
        // Bundle.getInt returns 0 when the Item key is absent, so a missing argument yields bookId
        // 0.
        bookId = arg.getInt("Item");
    }

    /**
     * Runs only for a logged-in user. After listenBookCollect reports success, the detail is
     * fetched again and the collect icon's selected state is taken from the fresh hasCollect, so
     * the icon follows the server and not a local flip. If either call does not reach onSuccess,
     * the icon is left unchanged.
     */
    private void changeCollectState() {
        if (UserHelper.isLogin()) {
            Api.get().listenBookCollect(bookId,new f<String>() {
                @Override
                public void onSuccess(String bean) {
                    Api.get().listenBookDetail(bookId, new f<BookBean>() {
                        @Override
                        public void onSuccess(BookBean bean) {
                            mTitleHelper.getImageView().setSelected(bean.hasCollect);
                        }
                    });
                }
            });
        }

    }

    /**
     * Builds the state helper over llRoot. Loading, error and empty each run the base behaviour
     * and then call d.a on llTop and rbAction, while success calls d.b on both, keeping the header
     * block and action button in step with the state.
     */
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(llTop);
                d.a(rbAction);
            }

            @Override
            public void showError(String error, View.OnClickListener reload) {
                super.showError(error, reload);
                d.a(llTop);
                d.a(rbAction);
            }

            @Override
            public void showEmpty(String empty, View.OnClickListener reload) {
                super.showEmpty(empty, reload);
                d.a(llTop);
                d.a(rbAction);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(llTop);
                d.b(rbAction);
            }
        };
        emptyHelper.init(llRoot);
        return emptyHelper;
    }

    /**
     * Order matters here: the title helper, state helper and adapter must exist before loadData
     * runs, because its callbacks use mEmptyHelper and setBookInfo uses mTitleHelper and mAdapter.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mFragmentPlayHelper = new FragmentPlayHelper(activity());
        mTitleHelper = new TitleImageHelper(activity());
        mEmptyHelper = createEmptyHelper();
        mTitleHelper.getImageView().setImageResource(R.drawable.icon_gary_collect);
        mTitleHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is first gated by checkLogin; changeCollectState then checks isLogin
                // again before sending.
                if (UserHelper.checkLogin(activity())) {
                    changeCollectState();
                }
            }
        });
        mTitleHelper.getShareView().setImageResource(R.drawable.icon_white_share);
        d.b(mTitleHelper.getShareView());
        mTitleHelper.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share is skipped until mBookBean is loaded. The share info is built from its
                // title, cover and the listen share url for its id, and shareSuccess is left
                // empty.
                if (mBookBean != null)
                    DialogHelper.showShare(activity(), XUtils.getShareInfo(mBookBean.title, mBookBean.coverImg, Api.get().getListenShareUrl(mBookBean.id)), new OnShareAdapter() {
                        @Override
                        public void shareSuccess(String response) {

                        }
                    }).a(getSupportFragmentManager());
            }
        });
        d.b(rbAction, true);
        mAdapter = new g(new Items());
        // Kept in a field, not a local, so onDestroy can call destroy on it.
        comIntroduceProvider = new ComIntroduceProvider();
        mAdapter.register(NormalItem.class, comIntroduceProvider);
        PingJiaTitleProvider pingJiaTitleProvider = new PingJiaTitleProvider();
        // Tapping the review title stores the current book through CourseDataHelper and opens the
        // all-appraise screen.
        pingJiaTitleProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b>() {
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                CourseDataHelper.setBook(mBookBean);
                RouterHelper.startListenBookAllAppraise(activity());
            }
        });
        mAdapter.register(PingJiaTitleItem.class, pingJiaTitleProvider);
        mAdapter.register(AuthorPingJiaBean.class, new AuthorPingJiaProvider());
        mAdapter.register(PingJiaBean.class, new PingJiaProvider());
        mAdapter.register(LineTenItem.class, new LineTenProvider());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Also used as the retry action and on LOGIN_SUCCESS. Loading and error states appear only
     * while mBookBean is null, so a reload after a first success keeps the current content and
     * shows nothing on failure. Each success overwrites mBookBean and runs setBookInfo again.
     */
    private void loadData() {
        Api.get().listenBookDetail(bookId, new f<BookBean>() {
            @Override
            public void onStart() {
                if (mBookBean == null) {
                    mEmptyHelper.loading();
                }
            }

            @Override
            public void onError(int id, String error) {
                if (mBookBean == null) {
                    mEmptyHelper.showError(error, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(BookBean bean) {
                mBookBean = bean;
                setBookInfo(bean);
                mEmptyHelper.showSuccess();
            }
        });
    }

    private void setBookInfo(BookBean bean) {
        // A null bean leaves the screen untouched.
        if (bean != null) {
            XUtils.setNormalImg(ivGoodsPic, bean.coverImg);
            d.a(tvGoodsName, bean.title);
            // Discounted case, e.g. price 30 and discountPrice 20: tvGoodsPrice gets the money
            // text at size 14, then the discountPrice text at 18. tvGoodsDisprice gets price
            // through money_format at 16, and d.b is applied to it. A discountPrice of 0 or below
            // takes the else branch, which puts price in the main view and calls d.a on the second
            // view.
            if (bean.discountPrice > 0) {
                com.fast.library.d.c price = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
                com.fast.library.d.c priceDis = new com.fast.library.d.c().a(String.valueOf(bean.discountPrice)).a(18.0F);
                com.fast.library.d.c priceOri = new com.fast.library.d.c().a(XUtils.stringFormat(R.string.money_format, String.valueOf(bean.price))).a(16.0F).a(true);
                com.fast.library.d.d.a(tvGoodsPrice, price, priceDis);
                com.fast.library.d.d.a(tvGoodsDisprice, priceOri);
                d.b(tvGoodsDisprice);
            } else {
                com.fast.library.d.c price = new com.fast.library.d.c().a(s.b(R.string.money)).a(14.0F);
                com.fast.library.d.c priceDis = new com.fast.library.d.c().a(String.valueOf(bean.price)).a(18.0F);
                com.fast.library.d.d.a(tvGoodsPrice, price, priceDis);
                d.a(tvGoodsDisprice);
            }
            mTitleHelper.getImageView().setSelected(bean.hasCollect);
            // The label follows hasBuy (the play text when bought, the buy text otherwise), and
            // onViewClicked branches on the same flag.
            d.a(rbAction, bean.hasBuy ? "播放" : "购买听书");
            // Resets to the first page, then sets the page size to 3, so only the first three
            // reviews are requested.
            request.firstPage();
            request.pageSize = 3;
            // The intro and all review rows are inserted only inside this onSuccess, so if the
            // review request fails the list is never filled.
            Api.get().getListenPingJia(request, new f<ArrayList<PingJiaBean>>() {
                @Override
                public void onSuccess(ArrayList<PingJiaBean> data) {
                    mDetailAdvertising.insertUp(ComIntroduceProvider.getItem(bean.content));
                    mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                    if (data != null) {
                        // The count and the loop both use PingJiaBean.filter(data). Example with
                        // two filtered reviews, the second having author content: the title item
                        // comes first. The first review adds a thin line, a white spacer and the
                        // review. The second adds a thin line, spacer, review, spacer, author
                        // content and spacer. That gives nine rows after the title.
                        mDetailAdvertising.insertDown(new PingJiaTitleItem(PingJiaBean.filter(data).size()));
                        for (PingJiaBean pingJiaBean : PingJiaBean.filter(data)) {
                            mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                            mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                            mDetailAdvertising.insertDown(pingJiaBean);
                            if (pingJiaBean.getAuthorContent() != null) {
                                mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                                mDetailAdvertising.insertDown(pingJiaBean.getAuthorContent());
                                mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                            }
                        }
                    } else {
                        // A null review list still shows a title with a count of 0, followed by
                        // one spacer.
                        mDetailAdvertising.insertDown(new PingJiaTitleItem(0));
                        mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                    }
                    mDetailAdvertising.refresh(mAdapter);
                    // Banners are requested only after the review rows exist, so the later refresh
                    // re-renders the same items with the banner set.
                    getAdvertising();
                }
            });
        }
    }

    private void getAdvertising() {
        Api.get().findAdvertise(AdvertiseRequest.book(getHttpTaskKey(), bookId), new f<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> response) {
                // A null or empty banner list skips the second refresh entirely.
                if (response != null && !response.isEmpty()) {
                    mDetailAdvertising.setBanner(response);
                    mDetailAdvertising.refresh(mAdapter);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is handed wholly to the play helper; its return value decides whether the
        // key is consumed.
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread. A successful payment closes this screen; a login reloads the
     * detail so hasBuy and hasCollect come from a fresh fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        } else if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
            loadData();
        }
    }

    @Override
    public String bindTitleBarText() {
        return "听书";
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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears CourseDataHelper on every destroy, but releases the play helper and intro
        // provider only if onFirstUserVisible created them.
        super.onDestroy();
        CourseDataHelper.clear();
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
        if (comIntroduceProvider != null)
            comIntroduceProvider.destroy();
    }


    @OnClick(R.id.rb_action)
    public void onViewClicked() {
        // Needs login and a loaded book. A bought book plays through MusicManager only when both
        // the instance and the service exist. If the service is already playing the same daily
        // entry by id, the player is just shown; otherwise that entry is started first. An
        // unbought book is stored through CourseDataHelper and the confirm-course screen opens.
        if (UserHelper.checkLogin(activity())) {
            if (mBookBean != null) {
                if (mBookBean.hasBuy) {
                    if (MusicManager.getInstance() != null && MusicManager.getService() != null) {
                        if (MusicManager.getService().isPlaying() && MusicManager.getService().getPlayingMusic().id == mBookBean.getDaiyBean().id) {
                            mFragmentPlayHelper.show();
                        } else {
                            MusicManager.getInstance().play(mBookBean.getDaiyBean());
                            mFragmentPlayHelper.show();
                        }
                    }
                } else {
                    CourseDataHelper.setBook(mBookBean);
                    RouterHelper.startConfirmCourse(activity());
                }
            }

        }
    }
}
