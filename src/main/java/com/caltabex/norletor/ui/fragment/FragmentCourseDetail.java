/*
 * Shows one course or online meeting by its id. On first visibility it builds the title-bar
 * actions and the state helper, fetches the course detail, fills in the name, price, banner and
 * tabbed pages, and then lets controlBuyCourse set up the bottom purchase bar. mCourseBean is the
 * shared state: the login event, cart changes, page changes and a finished free order all rerun
 * controlBuyCourse against it. The cart observer is registered only between onResume and onPause,
 * and the bean this screen stores in CourseDataHelper is cleared in onDestroy.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarCourseBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseConfirmRequest;
import com.caltabex.norletor.common.request.PayRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.GlideImageLoader;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.sharesdk.OnShareAdapter;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_course_detail)
public class FragmentCourseDetail extends FragmentBind {

    /**
     * Read from the "Item" bundle key, or 0 when the key is absent. The detail, collect and
     * free-order requests all use it.
     */
    private int courseId;
    /**
     * Read from the "OnlineMeet" key, or false when absent. setCourseInfo uses it to choose the
     * meeting title and tab set instead of the course ones.
     */
    private boolean onlineMeet;

    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.rb_action)
    RoundButton rbBuyCourse;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.rbShopCarNumber)
    RoundButton rbShopCarNumber;

    @BindView(R.id.rb_in_car)
    RoundButton rb_in_car;

    @BindView(R.id.rbMianFei)
    RoundButton rbMianFei;

    @BindView(R.id.iv_shop_car)
    ImageView iv_shop_car;

    /**
     * Built in initView. Its callbacks also change clRoot and rl_bottom, so it must exist before
     * loadData runs.
     */
    private b mEmptyHelper;
    private TitleImageHelper mTitleImageHelper;
    private SlidingTagHelper slidingTagHelper;

    /**
     * Starts at 0 and is changed only by mOnPageChangeListener. controlBuyCourse runs its purchase
     * logic only when this is 0 or 1.
     */
    private int currentPosition = 0;
    /**
     * Null until a detail request succeeds. controlBuyCourse returns early while it is null, so
     * nothing in the bottom bar changes before then.
     */
    private CourseBean mCourseBean;
    /**
     * Lets controlBuyCourse jump to page 1 only once for a bought course, so later refreshes keep
     * the page the user is on.
     */
    private boolean firstIn = true;

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            controlBuyCourse();
        }

    };
    /**
     * Ignores the list it is given and reruns controlBuyCourse, which reads cart membership and
     * the item count from ShopCarHelper itself.
     */
    private final IObserver<ArrayList<CarCourseBean>> shopObserver = list -> controlBuyCourse();

    /**
     * On LOGIN_SUCCESS the detail is fetched again. The new bean is passed with
     * "REFRESH_COURSE_BEAN" to com.fast.frame.a.b.a, and then only the collect icon and bottom bar
     * are updated; the name, price, banner and tabs are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
            Api.get().courseDetail(courseId, new f<CourseBean>() {
                @Override
                public void onSuccess(CourseBean bean) {
                    mCourseBean = bean;
                    com.fast.frame.a.b.a("REFRESH_COURSE_BEAN", bean);
                    mTitleImageHelper.getImageView().setSelected(bean.hasCollect);
                    controlBuyCourse();
                }
            });
        } else if (com.fast.frame.a.b.a("ALL_COURSE_APPRAISE", event)) {
            // Stores the current bean in CourseDataHelper before opening the appraise screen for
            // courseId.
            CourseDataHelper.setCourse(mCourseBean);
            RouterHelper.startAllCourseAppraise(activity(), courseId);
        } else if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        courseId = bundle.getInt("Item", 0);
        onlineMeet = bundle.getBoolean("OnlineMeet");
    }

    /**
     * The collect button first requires a login through checkLogin. The share button does nothing
     * until mCourseBean has loaded, and it builds its link from mCourseBean.id.
     */
    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.icon_white_collect);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelper.checkLogin(activity())) {
                    changeCollectState();
                }
            }
        });
        mTitleImageHelper.getShareView().setImageResource(R.drawable.icon_white_share);
        mTitleImageHelper.getShareView().setVisibility(View.VISIBLE);
        mTitleImageHelper.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseBean != null) {
                    DialogHelper.showShare(activity(),
                            XUtils.getShareInfo(mCourseBean.title, mCourseBean.coverImg,
                                    Api.get().getCourseShareUrl(mCourseBean.id)),
                            new OnShareAdapter() {
                                @Override
                                public void shareSuccess(String action) {
                                }
                            }).a(getChildFragmentManager());
                }
            }
        });
    }

    /**
     * The loading, error and empty states apply d.a to both clRoot and rl_bottom. The success
     * state applies d.b only to clRoot and leaves rl_bottom to controlBuyCourse, which decides
     * from the course state whether the bar takes part.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(clRoot);
                d.a(rl_bottom);
            }

            @Override
            public void showError(String errorString, View.OnClickListener onClickListener) {
                super.showError(errorString, onClickListener);
                d.a(clRoot);
                d.a(rl_bottom);
            }

            @Override
            public void showEmpty(String errorString, View.OnClickListener onClickListener) {
                super.showEmpty(errorString, onClickListener);
                d.a(clRoot);
                d.a(rl_bottom);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(clRoot);
                controlBuyCourse();
            }
        };
        helper.init(llRoot);
        return helper;
    }

    /**
     * Each attempt starts in the loading state, and an error offers a retry that calls loadData
     * again. On success the bean is stored before setCourseInfo runs, because controlBuyCourse
     * inside it reads mCourseBean. showSuccess runs last.
     */
    private void loadData() {
        Api.get().courseDetail(courseId, new f<CourseBean>() {
            @Override
            public void onStart() {
                mEmptyHelper.loading();
            }

            @Override
            public void onError(int code, String msg) {
                mEmptyHelper.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(CourseBean bean) {
                mCourseBean = bean;
                setCourseInfo(bean);
                mEmptyHelper.showSuccess();
            }
        });
    }

    /**
     * Must run before loadData, because the helper callbacks and the tab setup in setCourseInfo
     * use these two fields.
     */
    private void initView() {
        mEmptyHelper = createEmptyHelper();
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
    }

    private void setCourseInfo(final CourseBean bean) {
        CourseDataHelper.setCourse(bean);
        d.a(tvCourseName, bean.title);
        mTitleImageHelper.getImageView().setSelected(bean.hasCollect);
        // With a discount above 0, the price text is: currency sign, discount price, four spaces,
        // currency sign, then the original price, and the original price piece is passed a(true).
        // For example, discountPrice 59.0 and price 99.0 give a sign and "59.0", then a sign and
        // "99.0". With no discount, only the sign and the price are shown.
        if (bean.discountPrice > 0D) {
            com.fast.library.d.c money = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0F);
            com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(bean.discountPrice));
            com.fast.library.d.c centent = new com.fast.library.d.c().a("    ");
            com.fast.library.d.c money2 = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0F);
            com.fast.library.d.c price2 = new com.fast.library.d.c().a(String.valueOf(bean.price)).a(true);
            com.fast.library.d.d.a(tvCoursePrice, money, price, centent, money2, price2);
        } else {
            com.fast.library.d.c money = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0F);
            com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(bean.price));
            com.fast.library.d.d.a(tvCoursePrice, money, price);
        }

        // banners.size() > 1 decides the auto loop: an empty list or a single image stays still.
        ArrayList<String> banners = bean.getBannerDatas();
        banner.setAdapter(new GlideImageLoader())
                .setDatas(banners)
                .setIndicator(new CircleIndicator(banner.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setLoopTime(5000)
                .isAutoLoop(banners.size() > 1)
                .start();
        // Meeting mode and course mode differ only in the title text ("Meeting details" or "Course
        // details") and in the tab set built from bean.
        if (onlineMeet) {
            setTitleBarText("会议详情");
            slidingTagHelper.setFragments(getChildFragmentManager(), getActivity(), SlidingTagHelper.onlineMeetDetail(bean));
        } else {
            setTitleBarText("课程详情");
            slidingTagHelper.setFragments(getChildFragmentManager(), getActivity(), SlidingTagHelper.courseDetail(bean));
        }
        controlBuyCourse();
    }

    /**
     * Rebuilds the bottom bar from mCourseBean, currentPosition and the cart. On pages 0 and 1 the
     * cases are checked in this order: bought, then free, then paid. On any other page rl_bottom
     * gets d.a.
     */
    private void controlBuyCourse() {
        if (mCourseBean == null) return;
        if (currentPosition == 0 || currentPosition == 1) {
            // A bought course stops here, with rl_bottom given d.a. Only the first such pass moves
            // the pager to item 1; firstIn is cleared on that pass, so later passes keep the
            // current page.
            if (mCourseBean.hasBuy) {
                d.a(rl_bottom);
                if (firstIn) {
                    firstIn = false;
                    viewPager.setCurrentItem(1);
                }
                return;
            }
            // For a free course only rbMianFei is put in the bar. The cart icon, the count badge,
            // the buy button and the add-to-cart button all get d.a.
            if (mCourseBean.isFree()) {
                d.b(rbMianFei, true);
                d.b(rl_bottom, rbMianFei);
                d.a(iv_shop_car, rbShopCarNumber, rbBuyCourse, rb_in_car);
                return;
            }
            d.b(rl_bottom);
            // If the cart already holds this course id, the button gets flag false and the label
            // "Added to cart". Otherwise it gets flag true and the label "Add to cart".
            if (ShopCarHelper.hasCourse(mCourseBean.id)) {
                d.b(rb_in_car, false);
                d.a(rb_in_car, "已加入购物车");
            } else {
                d.b(rb_in_car, true);
                d.a(rb_in_car, "加入购物车");
            }
            // When shut is false, rb_in_car gets d.a and the buy button shows "Item removed from
            // sale" with flag false. Otherwise the count badge is set and the buy button reads
            // "Buy now" with flag true.
            if (!mCourseBean.shut) {
                d.a(rb_in_car);
                d.a(rbBuyCourse, "商品已下架");
                d.b(rbBuyCourse, false);
            } else {
                // The badge is capped at 99. For example, 150 items show "99", 7 items show "7",
                // and 0 items give the badge d.a.
                int size = ShopCarHelper.getCarGoods().size();
                if (size >= 99) {
                    d.b(rbShopCarNumber);
                    d.a(rbShopCarNumber, "99");
                } else if (size <= 0) {
                    d.a(rbShopCarNumber);
                } else {
                    d.b(rbShopCarNumber);
                    d.a(rbShopCarNumber, String.valueOf(size));
                }
                d.a(rbBuyCourse, "立即购买");
                d.b(rbBuyCourse, true);
            }
        } else {
            d.a(rl_bottom);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the observer before syncShopCar, so any notification coming from the sync
        // reaches shopObserver.
        ShopCarHelper.registerObserver(shopObserver);
        ShopCarHelper.syncShopCar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so a paused screen receives no cart callbacks.
        ShopCarHelper.unRegisterObserver(shopObserver);
    }

    /**
     * Every action first passes UserHelper.checkLogin. rb_in_car and rb_action read mCourseBean.
     */
    @OnClick({R.id.rb_action, R.id.iv_shop_car, R.id.rb_in_car, R.id.rbMianFei})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startCourseShopCar(activity());
                }
                break;
            case R.id.rb_in_car:
                if (UserHelper.checkLogin(activity())) {
                    //加入购物车
                    ShopCarHelper.addGoods(activity(), String.valueOf(mCourseBean.id));
                }
                break;
            case R.id.rb_action:
                if (UserHelper.checkLogin(activity())) {
                    // Stores the bean in CourseDataHelper before opening the confirm screen.
                    CourseDataHelper.setCourse(mCourseBean);
                    RouterHelper.startConfirmCourse(activity());
                }
                break;
            case R.id.rbMianFei:
                if (UserHelper.checkLogin(activity())) {
                    //免费课程
                    CourseConfirmRequest confirmRequest = new CourseConfirmRequest(getHttpTaskKey(), CourseDataHelper.getReceiptContent());
                    confirmRequest.invoiceVo.setPayType(1);
                    confirmRequest.invoiceVo.linkId = courseId + "";
                    Api.get().courseConfirmOrder(confirmRequest, new f<String>() {
                        @Override
                        public void onStart() {
                            showLoading(false);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(String bean) {
                            dismissLoading();
                            // The string returned by the confirm step is passed to
                            // PayRequest.useCoupon. A null request skips payment, and the loading
                            // indicator has already been dismissed by then.
                            PayRequest payRequest = PayRequest.useCoupon(getHttpTaskKey(), bean, "Course");
                            if (payRequest != null) {
                                Api.get().toPay(payRequest, new f<String>() {
                                    @Override
                                    public void onStart() {
                                        showLoading(false);
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onSuccess(String bean) {
                                        dismissLoading();
                                        // Refetching runs setCourseInfo and showSuccess again, so
                                        // controlBuyCourse works from the new bean's hasBuy value.
                                        loadData();
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean showToastError() {
                            return true;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The result of the collect request is ignored. The detail is fetched again and mCourseBean is
     * replaced, but only hasCollect is applied to the icon.
     */
    private void changeCollectState() {
        if (UserHelper.isLogin()) {
            Api.get().collectCourse(courseId, new f<String>() {

                @Override
                public void onSuccess(String bean) {
                    Api.get().courseDetail(courseId, new f<CourseBean>() {
                        @Override
                        public void onSuccess(CourseBean bean) {
                            mCourseBean = bean;
                            mTitleImageHelper.getImageView().setSelected(bean.hasCollect);
                        }
                    });
                }
            });
        }
    }

    /**
     * The order matters: initTitle creates mTitleImageHelper and initView creates the helpers, and
     * both are used by setCourseInfo and the callbacks in loadData.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initTitle();
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bean this screen stored in CourseDataHelper.
        CourseDataHelper.clear();
    }

    /**
     * Empty at first; setCourseInfo sets the real title once the data has loaded.
     */
    @Override
    public String bindTitleBarText() {
        return "";
    }

    @Override
    public boolean fixStatusBar() {
        return true;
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
}
