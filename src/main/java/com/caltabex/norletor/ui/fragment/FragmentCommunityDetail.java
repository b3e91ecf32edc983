/*
 * Shows one community: it loads the plates for the id of the CommunityBean passed under "Item",
 * builds one tab page per plate in a ViewPager and drives a bottom bar whose buttons depend on
 * login and membership. onFirstUserVisible sets up in a fixed order: empty-state helper, tab
 * helper, title and filter menu, then the first load. mDetailBean stays null until a load
 * succeeds; while it is null the filter menu ignores clicks and the bottom bar takes the no-detail
 * branch of changeButtonAction. A LOGIN_SUCCESS event refetches the detail only to refresh the
 * buttons, and a filter choice is posted as a SELECTED_POST event tagged with the current tab.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CommunityBean;
import com.caltabex.norletor.bean.CommunityDetailBean;
import com.caltabex.norletor.bean.CoursePlateBean;
import com.caltabex.norletor.bean.ShopListSelectedBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.popup.SelectedPopWindow;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.viewpager.a_2;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_community_detail)
public class FragmentCommunityDetail extends FragmentBind {

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_send_post)
    TextView tvSendPost;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private SlidingTagHelper slidingTagHelper;
    private b mEmptyHelper;
    private CommunityBean mCommunityBean;
    /**
     * Null until communityPlate succeeds; its isOwer flag is changed locally after a join or exit
     * request succeeds, so the bar updates without a refetch.
     */
    private CommunityDetailBean mDetailBean;
    private TitleImageHelper mTitleImageHelper;
    private SelectedPopWindow mPopupWindow;
    /**
     * The four filter options shown in the popup, built once in initTitle.
     */
    private ArrayList<ShopListSelectedBean> selecteList;
    /**
     * Currently chosen filter, handed to the popup on each show; it starts as the first option.
     */
    private ShopListSelectedBean selectType;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // initTitle and every request read this bean's name or id without a null check, so the
        // bundle has to carry it.
        mCommunityBean = bundle.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Both helpers are created before loadData because the request callbacks use them.
        mEmptyHelper = createEmptyHelper();
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        initTitle();
        loadData();
    }

    /**
     * Wraps DefEmptyHelper so each state also acts on the content views: loading, error and empty
     * pass emptyView, llBottom, tabLayout and viewPager to d.a, while success passes the same four
     * views to d.b.
     */
    public b createEmptyHelper() {
        b helper = new DefEmptyHelper() {

            @Override
            public void loading() {
                super.loading();
                d.a(new View[]{
                        emptyView,
                        llBottom,
                        tabLayout,
                        viewPager
                });
            }

            @Override
            public void showError(String errorMsg, View.OnClickListener retryClickListener) {
                super.showError(errorMsg, retryClickListener);
                d.a(new View[]{
                        emptyView,
                        llBottom,
                        tabLayout,
                        viewPager
                });
            }

            @Override
            public void showEmpty(String emptyMsg, View.OnClickListener retryClickListener) {
                super.showEmpty(emptyMsg, retryClickListener);
                d.a(new View[]{
                        emptyView,
                        llBottom,
                        tabLayout,
                        viewPager
                });
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(emptyView, llBottom, tabLayout, viewPager);
            }
        };
        // Attached to llRoot here, before loadData's onStart can call loading on it.
        helper.init(llRoot);
        return helper;
    }

    private void loadData() {
        // Reads mCommunityBean.id on every call, including the retries started from the error and
        // empty views.
        Api.get().communityPlate(mCommunityBean.id, new f<CommunityDetailBean>() {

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
            public void onSuccess(CommunityDetailBean data) {
                // The success state is shown before the plates are checked, so an empty plate list
                // then switches it to the empty state.
                mEmptyHelper.showSuccess();
                mDetailBean = data;
                changeButtonAction();
                // Pages are built only while the tab helper's isBind is false and the server sent
                // a plate list; a null list keeps the success state with no pages.
                if (!slidingTagHelper.isBind && data.list != null) {
                    ArrayList<a_2> list = new ArrayList(data.list.size());
                    for (int i = 0; i < data.list.size(); i++) {
                        CoursePlateBean item = data.list.get(i);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Item", item);
                        // Each page gets its plate plus its tab index under "Code", e.g. the third
                        // plate gets 2.
                        bundle.putInt("Code", i);
                        list.add(new a_2(item.name, FragmentCommuintyList.class, bundle));
                    }
                    if (list.isEmpty()) {
                        mEmptyHelper.showEmpty(s.b(R.string.empty_list), new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    } else {
                        // The last argument is true for three or fewer plates: 3 plates give true,
                        // 4 give false.
                        slidingTagHelper.setFragments(getChildFragmentManager(), activity(), list, data.list.size() <= 3);
                    }
                }
            }
        });
    }

    private void initTitle() {
        // The option ids are 0, 1, 2 and 4; the first option is kept as the default selection.
        selecteList = new ArrayList<>(4);
        selectType = new ShopListSelectedBean(0, "全部帖子", 0);
        selecteList.add(selectType);
        selecteList.add(new ShopListSelectedBean(1, "精华帖", 1));
        selecteList.add(new ShopListSelectedBean(2, "热门贴", 2));
        selecteList.add(new ShopListSelectedBean(4, "我发布的", 4));
        setTitleBarText(mCommunityBean.name);
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_select_post);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks before the first successful load do nothing.
                if (mDetailBean != null) {
                    showPopWindow();
                }
            }
        });
        // Runs while mDetailBean is still null, so the bar starts in the no-detail branch until
        // data arrives.
        changeButtonAction();
    }

    private void showPopWindow() {
        // The popup is created once and reused, but its listener is set again on every show,
        // replacing the earlier one.
        if (mPopupWindow == null)
            mPopupWindow = new SelectedPopWindow(activity());
        mPopupWindow.setOnSelectedItemkListener(new SelectedPopWindow.OnSelectedItemkListener() {

            @Override
            public void selectedItem(ShopListSelectedBean bean) {
                selectType = bean;
                com.fast.frame.a.a_2 event = new com.fast.frame.a.a_2<>("SELECTED_POST", bean);
                // The event carries the chosen option plus the current page index under "Item", so
                // receivers can tell which tab was showing.
                event.a("Item", viewPager.getCurrentItem());
                com.fast.frame.a.b.a(event);
            }
        });
        mPopupWindow.show(emptyView, selecteList, selectType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // Only LOGIN_SUCCESS is handled, on the main thread: the detail is fetched again with no
        // loading or error states, and only mDetailBean and the buttons change; pages are not
        // rebuilt.
        if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
            Api.get().communityPlate(mCommunityBean.id, new f<CommunityDetailBean>() {

                @Override
                public void onSuccess(CommunityDetailBean data) {
                    mDetailBean = data;
                    changeButtonAction();
                }
            });
        }
    }

    /**
     * Rebuilds the bottom bar from mDetailBean and UserHelper.isLogin in three cases: logged-in
     * member, logged-in non-member and logged out. Each call sets new click listeners that replace
     * the previous ones, so repeated calls do not stack handlers.
     */
    private void changeButtonAction() {
        if (mDetailBean != null) {
            d.b(new View[]{llBottom});
            if (UserHelper.isLogin()) {
                // Member case: tvExit gets its label and goes to d.b, and tvSendPost opens the
                // post screen with the plate list and the current tab index.
                if (mDetailBean.isOwer) {
                    d.a(tvExit, "退出社群");
                    d.b(new View[]{tvExit});
                    tvExit.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Api.get().entryCommunity(mCommunityBean.id, new f<String>() {

                                @Override
                                public void onStart() {
                                    showLoading(false);
                                }

                                @Override
                                public void onFinish() {
                                    dismissLoading();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    shortToast(data);
                                    // After success the flag is flipped locally and the bar
                                    // rebuilt, which swaps in the non-member buttons; the join
                                    // branch below does the reverse.
                                    mDetailBean.isOwer = false;
                                    changeButtonAction();
                                }
                            });
                        }
                    });
                    d.a(tvSendPost, "发帖");
                    tvSendPost.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RouterHelper.startSendPost(activity(), mDetailBean.list, viewPager.getCurrentItem());
                        }
                    });
                } else {
                    // Non-member case: tvExit goes to d.a and tvSendPost becomes the join action.
                    d.a(new View[]{tvExit});
                    d.a(tvSendPost, "加入社群");
                    tvSendPost.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Api.get().entryCommunity(mCommunityBean.id, new f<String>() {

                                @Override
                                public void onStart() {
                                    showLoading(false);
                                }

                                @Override
                                public void onFinish() {
                                    dismissLoading();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    shortToast(data);
                                    mDetailBean.isOwer = true;
                                    changeButtonAction();
                                }
                            });
                        }
                    });
                }
            } else {
                // Logged-out case: tvSendPost leads to login, and the later LOGIN_SUCCESS event
                // refreshes the bar through handleEvent.
                d.a(new View[]{tvExit});
                d.a(tvSendPost, "请先登录");
                tvSendPost.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RouterHelper.startLogin(activity());
                    }
                });
            }
        } else {
            // No detail loaded yet: only llBottom is passed to d.a.
            d.a(new View[]{llBottom});
        }
    }

    @Override
    public String bindTitleBarText() {
        return "详情";
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }
}
