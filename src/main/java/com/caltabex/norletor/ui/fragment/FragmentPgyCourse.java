/*
 * Shows a paged list of courses that can be narrowed by category and reordered by sort, each
 * chosen from a panel that drops down under the sort bar. Each choice is written into the shared
 * mRequest, the panel is closed, and onRefresh() reloads from the first page; onLoadMore() asks
 * for the next page with the same request. getBundleData() runs before onFirstUserVisible(), which
 * builds both panels and triggers the first load because autoLoad() is off. The panels share
 * flBackground and the isShowAllCourse/isShowPaiXu flags, every open or close goes through the 500
 * ms canOption() throttle, and the back key closes an open panel first.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.PgyStudyApp;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.CourseClassifyBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentitysRequest;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.provider.PgyCourseClassfityProvider;
import com.caltabex.norletor.ui.provider.PgyCoursePaiXuProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.GeneralImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class FragmentPgyCourse extends FragmentBindList {

    @BindView(R.id.tvAllCourse)
    TextView tvAllCourse;
    @BindView(R.id.ivAllCourse)
    GeneralImageView ivAllCourse;
    @BindView(R.id.tvPaiXu)
    TextView tvPaiXu;
    @BindView(R.id.ivPaiXu)
    GeneralImageView ivPaiXu;
    @BindView(R.id.flBackground)
    FrameLayout flBackground;
    @BindView(R.id.rvAllCourse)
    RecyclerView rvAllCourse;
    @BindView(R.id.rvPaiXu)
    RecyclerView rvPaiXu;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    /**
     * Created in initTitle() from onFirstUserVisible(); onResume() reads its shop-number view to
     * show the cart count.
     */
    private TitleImageHelper mTitleImageHelper;
    /**
     * One request object shared by onRefresh(), onLoadMore() and both panels' click handlers,
     * which change its typeId or sort before reloading.
     */
    private PgyCourseRequest mRequest;
    private g allCourseAdapter;
    private PgyCourseClassfityProvider mPgyCourseClassfityProvider;
    /**
     * Starts at construction time, so canOption() refuses any toggle during the first 500 ms after
     * the fragment is created.
     */
    private long optionTime = System.currentTimeMillis();
    private String type;
    /**
     * 999 is the default from getBundleData() and means no category jump.
     */
    private int jumpId;
    private boolean isShowAllCourse;
    private boolean isShowPaiXu;
    private CourseClassifyBean mCourseClassifyBean;

    public FragmentPgyCourse() {
        // The type field is still null at this point; getBundleData() later writes the bundle
        // value into mRequest.type.
        mRequest = new PgyCourseRequest(getHttpTaskKey(), type);
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Defaults to "PT" when the bundle has no "Item"; the value "KJK" turns on the page
        // tracking in onResume() and onPause().
        type = bundle.getString("Item", "PT");
        mRequest.type = type;
        jumpId = bundle.getInt("JumpId", 999);
        // Optional preselected category; when absent, onFirstUserVisible() falls back to the "all"
        // entry at index 0.
        if (bundle.containsKey("courseClassify")) {
            mCourseClassifyBean = bundle.getParcelable("courseClassify");
        }
    }

    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_shop_car);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen opens only after the login check passes.
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startCourseShopCar(activity());
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initTitle();

        mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).c());
        setTitleBarText("课程");

        flBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSelectedDialog();
            }
        });

        // The category panel is built only when this stored-preference check for "CourseClassify"
        // passes; otherwise allCourseAdapter stays null and allCourse() returns without opening
        // anything.
        if (SpHelper.getSp().b("CourseClassify")) {
            ArrayList<CourseClassifyBean> list = (ArrayList<CourseClassifyBean>) i.b(SpHelper.getSp().c("CourseClassify"), CourseClassifyBean.class);
            // The "all" entry goes at index 0, so list.get(0) is the default selection.
            list.add(0, CourseClassifyBean.all());
            allCourseAdapter = new g<>(list);

            mPgyCourseClassfityProvider = new PgyCourseClassfityProvider();
            if (mCourseClassifyBean == null) {
                mCourseClassifyBean = list.get(0);
            }
            // The "all" entry clears typeId to null; any other entry sends its own id as typeId.
            if (mCourseClassifyBean.isAll()) {
                mRequest.setTypeId(null);
            } else {
                mRequest.setTypeId(mCourseClassifyBean.id);
            }
            mPgyCourseClassfityProvider.setSelectId(mCourseClassifyBean.id);
            d.a(tvAllCourse, mCourseClassifyBean.getName());
            // A category tap moves the highlight, updates the label, sets typeId, redraws the
            // grid, closes the panel and reloads from page one.
            mPgyCourseClassfityProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<CourseClassifyBean>() {
                @Override
                public void onItemClick(int position, CourseClassifyBean data) {
                    mPgyCourseClassfityProvider.setSelectId(data.id);
                    d.a(tvAllCourse, data.getName());
                    if (data.isAll()) {
                        mRequest.setTypeId(null);
                    } else {
                        mRequest.setTypeId(data.id);
                    }
                    allCourseAdapter.notifyDataSetChanged();
                    hideSelectedDialog();
                    onRefresh();
                }
            });
            allCourseAdapter.register(CourseClassifyBean.class, mPgyCourseClassfityProvider);
            rvAllCourse.setLayoutManager(new GridLayoutManager(activity(), 4));
            rvAllCourse.setAdapter(allCourseAdapter);

            // 999 means no category was requested by the caller
            if (jumpId != 999) {
                // Finds the entry whose id equals jumpId as text, e.g. jumpId 12 matches id "12",
                // and applies it over the bundle category with a reload; without a match the
                // earlier selection stands.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(String.valueOf(jumpId))) {
                        mPgyCourseClassfityProvider.setSelectId(String.valueOf(jumpId));
                        d.a(tvAllCourse, list.get(i).name);
                        mRequest.setTypeId(String.valueOf(jumpId));
                        allCourseAdapter.notifyDataSetChanged();
                        ivAllCourse.setSelected(false);

                        onRefresh();

                    }
                }
            }
        }

        // The sort panel is always built, filled from PgyCoursePaiXuProvider.Data.all(); a tap
        // stores the entry's value as mRequest.sort and reloads.
        final g paixuAdapter = new g<>(new Items());
        final PgyCoursePaiXuProvider pgyCoursePaiXuProvider = new PgyCoursePaiXuProvider();
        pgyCoursePaiXuProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<PgyCoursePaiXuProvider.Data>() {
            @Override
            public void onItemClick(int position, PgyCoursePaiXuProvider.Data data) {
                pgyCoursePaiXuProvider.setSelectId(data);
                d.a(tvPaiXu, data.name);
                mRequest.setSort(data.value);
                paixuAdapter.notifyDataSetChanged();
                hideSelectedDialog();
                onRefresh();
            }
        });
        paixuAdapter.register(PgyCoursePaiXuProvider.Data.class, pgyCoursePaiXuProvider);
        rvPaiXu.setLayoutManager(new LinearLayoutManager(activity()));
        rvPaiXu.setAdapter(paixuAdapter);
        paixuAdapter.refresh(PgyCoursePaiXuProvider.Data.all());
        // autoLoad() returns false, so this call makes the first request.
        onRefresh();

    }

    /**
     * Returns true when it closed a panel or when the throttle blocked it, and false only when no
     * panel is open and a toggle was allowed; the sort panel is checked before the category panel.
     */
    private boolean hideSelectedDialog() {
        if (canOption()) {
            if (isShowPaiXu) {
                flBackground.animate().alpha(0f).start();
                rvPaiXu.animate().translationY(0).start();
                d.a(new View[]{flBackground, rvPaiXu});
                isShowPaiXu = false;
                ivPaiXu.setSelected(false);
                return true;
            } else if (isShowAllCourse) {
                flBackground.animate().alpha(0f).start();
                rvAllCourse.animate().translationY(0).start();
                d.a(new View[]{flBackground, rvAllCourse});
                isShowAllCourse = false;
                ivAllCourse.setSelected(false);
                return true;
            } else {
                return false;
            }
        } else {
            // A throttled call reports true, so onKeyDown() consumes a key press within 500 ms of
            // the last toggle even when no panel is open.
            return true;
        }
    }

    // Allows at most one panel toggle every 500 ms
    private boolean canOption() {
        long time = System.currentTimeMillis();
        if (time - optionTime >= 500) {
            optionTime = time;
            return true;
        }
        return false;
    }

    @OnClick(R.id.tvAllCourse)
    public void allCourse() {
        // Null when the stored categories were not available in onFirstUserVisible().
        if (allCourseAdapter == null) {
            return;
        }

        if (isShowPaiXu) {
            hideSelectedDialog();
        }
        if (!isShowAllCourse && canOption()) {
            // The panel starts with its bottom edge at the bottom of the sort bar and slides down
            // over 300 ms until its top sits there; e.g. bar 48 px, panel 400 px: it moves from y
            // = -352 to y = 48.
            int y = llSort.getMeasuredHeight();
            flBackground.animate().alpha(1f).start();
            d.b(new View[]{flBackground, rvAllCourse});
            int height = rvAllCourse.getHeight();
            rvAllCourse.setY(-height + y);
            rvAllCourse.animate().alpha(1f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).y(y).start();
            isShowAllCourse = true;
            ivAllCourse.setSelected(true);
        } else {
            hideSelectedDialog();
        }
    }

    @OnClick(R.id.tvPaiXu)
    public void paixu() {
        // Mirrors allCourse() for the sort panel, closing the category panel first.
        if (isShowAllCourse) {
            hideSelectedDialog();
        }
        if (!isShowPaiXu && canOption()) {
            int y = llSort.getMeasuredHeight();
            flBackground.animate().alpha(1f).start();
            d.b(new View[]{flBackground, rvPaiXu});
            int height = rvPaiXu.getHeight();
            rvPaiXu.setY(-height + y);
            rvPaiXu.animate().alpha(1f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).y(y).start();
            isShowPaiXu = true;
            ivPaiXu.setSelected(true);
        } else {
            hideSelectedDialog();
        }
    }

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_pgy_course;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Guards against a position beyond the loaded data before casting the row to CourseBean.
        if (mAdapter.getData() != null && pos < mAdapter.getData().size()) {
            CourseBean bean = (CourseBean) mAdapter.getData().get(pos);
            // Rows with isMeeting equal to 1 open the online meeting screen; all others open the
            // course detail screen.
            if (bean.isMeeting == 1) {
                RouterHelper.startOnlineMeeting(activity(), ((CourseBean) mAdapter.getData().get(pos)).id);
            } else {
                RouterHelper.startCourseDetail(activity(), ((CourseBean) mAdapter.getData().get(pos)).id);
            }
        }
    }

    @Override
    public String bindTitleBarText() {
        return "课程";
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
    public boolean autoLoad() {
        return false;
    }

    /**
     * List adapter for the main course list, drawing each CourseBean row with CourseProvider.
     */
    @Override
    public g getAdapter() {
        final g adapter = new g<>(new Items());
        adapter.register(CourseBean.class, new CourseProvider());
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts only for the "KJK" type and is paired with the end call in onPause().
        if ("KJK".equals(type)) {
            BaiduHelper.onPageStart(activity(), "课间课");
        }


        mTitleImageHelper.getShopNumber().setVisibility(View.VISIBLE);
        int size = ShopCarHelper.getCarGoods().size();
        // The badge text is capped at "99", e.g. 150 items show "99" and 5 items show "5"; counts
        // of zero or less take the branch that sets no text.
        if (size >= 99) {
            d.b(new View[]{mTitleImageHelper.getShopNumber()});
            d.a(mTitleImageHelper.getShopNumber(), String.valueOf("99"));
        } else if (size <= 0) {
            d.a(new View[]{mTitleImageHelper.getShopNumber()});
        } else {
            d.b(new View[]{mTitleImageHelper.getShopNumber()});
            d.a(mTitleImageHelper.getShopNumber(), String.valueOf(size));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if ("KJK".equals(type)) {
            BaiduHelper.onPageEnd(activity(), "课间课");
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes a changed filter or sort start from the beginning of
        // the list.
        mRequest.firstPage();
        Api.get().pgyCourse(mRequest, new f<ArrayList<CourseBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(final ArrayList<CourseBean> courseBeen) {
                // While the category grid is computing its layout, the result is shown as an empty
                // list instead of being placed in the adapter.
                if (rvAllCourse.isComputingLayout()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    if (!courseBeen.isEmpty()) {
                        // XUtils.hasMoreData() judges from the batch size whether further pages
                        // may be requested.
                        loadSuccess(XUtils.hasMoreData(courseBeen.size()));
                        mAdapter.refresh(courseBeen);
                    } else {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().pgyCourse(mRequest, new f<ArrayList<CourseBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The loading indicator is dismissed one second after the request finishes,
                // whatever the outcome.
                PgyStudyApp.mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 1000L);
            }

            @Override
            public void onError(int code, String msg) {
                // roll() is called on failure to pair the nextPage() advance made before the
                // request.
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(final ArrayList<CourseBean> courseBeen) {
                // A result arriving while the list computes layout counts as a failed page: the
                // retry message is shown and the page advance is rolled back.
                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.loadMoreError(0, "加载错误，点击重试");
                    mRequest.roll();
                } else {
                    if (!courseBeen.isEmpty()) {
                        mAdapter.addAll(courseBeen);
                    }
                    // Also called for an empty batch, passing the size 0 to XUtils.hasMoreData().
                    loadSuccess(XUtils.hasMoreData(courseBeen.size()));
                }
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // The screen closes when an event matching the "PAY_ORDER_SUCCESS" key arrives on the main
        // thread.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open panel, or a throttled toggle, takes the key press before the default handling.
        if (hideSelectedDialog()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Carries the list filters; add() appends type, sort and typeId after the parameters from
     * IdentitysRequest.
     */
    public static class PgyCourseRequest extends IdentitysRequest {
        private String type;
        /**
         * "zh" is used until a sort entry is chosen in the sort panel.
         */
        public String sort = "zh";
        /**
         * Null when the "all" category is selected.
         */
        public String typeId;

        public PgyCourseRequest(String httpTaskKey, String type) {
            super(httpTaskKey);
            this.type = type;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        @Override
        public void add(m params) {
            super.add(params);
            addParams("type", type);
            addParams("sort", sort);
            addParams("typeId", typeId);
        }
    }

    public static class CourseProvider extends com.fast.library.Adapter.multi.c<CourseBean> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_pgy_course;
        }

        @Override
        protected void convert(e holder, CourseBean data, int pos) {
            // The live/recorded label is set and then hidden, so it never shows in the row.
            holder.a(R.id.tv_live_state, (CharSequence) (data.isLive() ? "LIVE" : "录播"));
            holder.b(R.id.tv_live_state).setVisibility(View.GONE);
            holder.a(R.id.tv_course_name, (CharSequence) data.title);
            holder.a(R.id.tv_price, (CharSequence) data.getPrice());
            holder.a(R.id.tv_label_one, (CharSequence) data.label);
            holder.a(R.id.tv_label_one, q.b(data.label));
            holder.a(R.id.tv_label_two, (CharSequence) data.labelTow);
            holder.a(R.id.tv_label_two, q.b(data.labelTow));
            holder.a(R.id.tv_price, (CharSequence) data.getPrice());
            holder.a(R.id.tv_number, (CharSequence) String.valueOf(data.sellNum));
            XUtils.setNormalImg(holder.c(R.id.iv_img), data.coverImg);

            // The price text set above is replaced here by the formatted money string.
            TextView textView = holder.b(R.id.tv_price);
            // With a discount above zero, e.g. 50 off 80, the discount price is followed by three
            // spaces and the original price in the c_c1c1c1 colour with an extra boolean style
            // option; otherwise only the price is shown.
            if (data.discountPrice > .0) {
                com.fast.library.d.d.a(textView,
                        new com.fast.library.d.c()
                                .a(String.format(s.b(R.string.money_format), data.discountPrice) + "   "),
                        new com.fast.library.d.c()
                                .a(String.format(s.b(R.string.money_format), data.price))
                                .a(Integer.valueOf(s.c(R.color.c_c1c1c1)))
                                .a(true)
                );
            } else {
                com.fast.library.d.d.a(textView,
                        new com.fast.library.d.c()
                                .a(String.format(s.b(R.string.money_format), data.price))
                );
            }
        }
    }
}
