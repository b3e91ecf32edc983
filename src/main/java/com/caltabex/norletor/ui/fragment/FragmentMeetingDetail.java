/*
 * Shows the detail screen for one meeting. The id comes from the "Item" bundle int; on first user
 * visibility initView sets up helpers and listeners, then loadData fetches the meeting. A
 * successful fetch stores the bean in mMeetBean and fills the title, seat text, price spans, cover
 * image and, once only, the tab pages. controlBuyMeeting then sets the action button from the
 * bean's status, its enroll flag and the page held in currentPosition. Share, collect and action
 * clicks pass a login check first; a LOGIN_SUCCESS event refetches the meeting and
 * PAY_ORDER_SUCCESS closes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.TitleRightHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.sharesdk.OnShareAdapter;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议详情
 */
@c(a = R.layout.fragment_meeting_detail)
public class FragmentMeetingDetail extends FragmentBind {

    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.iv_img)
    ImageView ivBg;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rb_action)
    RoundButton rbBuyCourse;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Not bound by annotation: both come from the title-bar layout in initView and stay null until
     * then, so setMeetingInfo and the collect response rely on initView having run first.
     */
    ImageView ivCollect;
    ImageView ivShare;

    /**
     * Null until the first successful fetch; controlBuyMeeting and the share and action clicks
     * check for null before using it.
     */
    private MeetBean mMeetBean;
    private TitleRightHelper mTitleRightHelper;

    /**
     * Read from the bundle in getBundleData, 0 when the key is absent; used for both the detail
     * and the collect requests.
     */
    private int meetId;
    private b mEmptyHelper;
    private SlidingTagHelper slidingTagHelper;
    /**
     * Index of the page last selected in viewPager, starting at 0, so before any swipe the first
     * page counts as selected.
     */
    private int currentPosition = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        } else if (com.fast.frame.a.b.a("LOGIN_SUCCESS", event)) {
            // After login the meeting is fetched again so share and register clicks use the
            // logged-in user's data. mMeetBean is replaced and the views are redrawn from it.
            Api.get().meetingDetail(meetId, new f<MeetBean>() {
                // Only onSuccess is overridden here, so unlike loadData this refetch never calls
                // mEmptyHelper's loading, error or success states.
                @Override
                public void onSuccess(MeetBean meetBean) {
                    mMeetBean = meetBean;
                    setMeetingInfo(meetBean);
                }
            });
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        meetId = bundle.getInt("Item", 0);
    }

    /**
     * Wraps DefEmptyHelper so each state also acts on clRoot and rbBuyCourse: loading, error and
     * empty pass both views to d.a, while success passes clRoot to d.b and leaves the button to
     * controlBuyMeeting. The helper is initialised with llRoot before it is returned.
     */
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(clRoot);
                d.a(rbBuyCourse);
            }

            @Override
            public void showError(String content, View.OnClickListener listener) {
                super.showError(content, listener);
                d.a(clRoot);
                d.a(rbBuyCourse);
            }

            @Override
            public void showEmpty(String content, View.OnClickListener listener) {
                super.showEmpty(content, listener);
                d.a(clRoot);
                d.a(rbBuyCourse);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(clRoot);
                // The button goes through controlBuyMeeting here, so the status and page rules
                // decide it instead of one fixed call.
                controlBuyMeeting();
            }
        };
        emptyHelper.init(llRoot);
        return emptyHelper;
    }

    /**
     * Fetches the meeting and drives mEmptyHelper: onStart enters loading, onError shows the
     * message with a retry listener, and onSuccess stores and draws the bean before calling
     * showSuccess. That order matters, because showSuccess calls controlBuyMeeting, which returns
     * early while mMeetBean is still null.
     */
    private void loadData() {
        Api.get().meetingDetail(meetId, new f<MeetBean>() {
            @Override
            public void onStart() {
                mEmptyHelper.loading();
            }

            @Override
            public void onError(int code, String msg) {
                mEmptyHelper.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs the whole request again with the same meetId.
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(MeetBean meetBean) {
                mMeetBean = meetBean;
                setMeetingInfo(meetBean);
                mEmptyHelper.showSuccess();
            }
        });
    }

    private void initView() {
        // Must come before loadData, whose callbacks call mEmptyHelper without a null check.
        mEmptyHelper = createEmptyHelper();

        // Created without pages; setMeetingInfo supplies the fragments once the first bean
        // arrives.
        slidingTagHelper = new SlidingTagHelper(tabLayout, viewPager);
        mTitleRightHelper = new TitleRightHelper(activity(), R.layout.title_right_meetting_detail);
        ivCollect = (ImageView) mTitleRightHelper.findView(R.id.iv_collect);
        ivShare = (ImageView) mTitleRightHelper.findView(R.id.iv_share);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // Stores the page before re-evaluating, since controlBuyMeeting reads
                // currentPosition.
                currentPosition = p;
                controlBuyMeeting();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeCollectState checks UserHelper.isLogin again before sending the request.
                if (UserHelper.checkLogin(activity())) {
                    changeCollectState();
                }

            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load mMeetBean is null, so a tap does nothing. The share info
                // is built from the title, the cover image and the share URL for the meeting id.
                if (UserHelper.checkLogin(activity()) && mMeetBean != null) {
                    DialogHelper.showShare(activity(), XUtils.getShareInfo(mMeetBean.title, mMeetBean.coverImg, Api.get().getMeetShareUrl(mMeetBean.id)), new OnShareAdapter() {
                        @Override
                        public void shareSuccess(String platform) {
                        }
                    }).a(getChildFragmentManager());
                }
            }
        });
    }


    private void setMeetingInfo(MeetBean meetBean) {
        d.b(ivShare);

        // isShowSeat picks d.b or d.c for tvPerson; the seat text is set on the next lines in
        // either case.
        if (meetBean.isShowSeat) {
            d.b(tvPerson);
        } else {
            d.c(tvPerson);
        }

        d.a(tvCourseName, meetBean.title);
        tvPerson.setText(meetBean.getNumOfMeetStr());
        ivCollect.setSelected(meetBean.hasCollect);

        // With a discount the spans are: sign, discountPrice, four spaces, sign, entryFee marked
        // with a(true). Otherwise they are: sign, entryFee, then "/每人" at 16f in c_333333.
        // Example: discountPrice 80 and entryFee 100 show 80 then 100, while discountPrice 0 shows
        // 100 followed by "/每人".
        if (meetBean.discountPrice > 0) {
            //有优惠价格
            com.fast.library.d.c sign = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0f);
            com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(meetBean.discountPrice));

            com.fast.library.d.c space = new com.fast.library.d.c().a("    ");

            com.fast.library.d.c sign2 = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0f);
            com.fast.library.d.c price2 = new com.fast.library.d.c().a(String.valueOf(meetBean.entryFee)).a(true);

            com.fast.library.d.d.a(tvCoursePrice, sign, price, space, sign2, price2);

        } else {

            com.fast.library.d.c sign = new com.fast.library.d.c().a(s.b(R.string.money)).a(12.0f);
            com.fast.library.d.c price = new com.fast.library.d.c().a(String.valueOf(meetBean.entryFee));

            com.fast.library.d.c preson = new com.fast.library.d.c().a("/每人").a(16.0f).a(Integer.valueOf(s.c(R.color.c_333333)));
            com.fast.library.d.d.a(tvCoursePrice, sign, price, preson);

        }

        XUtils.setNormalImg(ivBg, meetBean.coverImg);

        // isBind stops a later refetch, such as the one after login, from rebuilding the tabs, so
        // the pages come from the first bean only.
        if (!slidingTagHelper.isBind) {
            slidingTagHelper.setFragments(getChildFragmentManager(), getActivity(), SlidingTagHelper.meetDetail(meetBean));
        }

        controlBuyMeeting();
    }

    /**
     * Decision table for rbBuyCourse. A null bean returns early; status 2 sends the button to d.a;
     * any other status uses the page. On page 0 or 1 the button goes to d.b with its text and flag
     * set from isEnroll; on later pages it goes to d.a. Example: status 1 on page 2 ends in
     * d.a(rbBuyCourse).
     */
    private void controlBuyMeeting() {
        if (mMeetBean == null) return;
        if (mMeetBean.status == 2) {
            d.a(rbBuyCourse);
        } else {
            // 只在前两页显示报名按钮
            if (currentPosition == 0 || currentPosition == 1) {
                d.b(rbBuyCourse);
                // isEnroll true passes true to d.b with "我要报名"; false passes false with "报名已截止".
                if (mMeetBean.isEnroll) {
                    d.b(rbBuyCourse, true);
                    d.a(rbBuyCourse, "我要报名");
                } else {
                    d.b(rbBuyCourse, false);
                    d.a(rbBuyCourse, "报名已截止");
                }
            } else {
                d.a(rbBuyCourse);
            }
        }
    }

    /**
     * Wired through the binding's debouncing listener on rb_action.
     */
    @OnClick({R.id.rb_action})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rb_action:
                if (UserHelper.checkLogin(activity()) && mMeetBean != null) {
                    // Whether q.b accepts getYzLink() chooses between the link route and table
                    // selection.
                    if (q.b(mMeetBean.getYzLink())) {
                        //有赞
                        RouterHelper.startYouZan(activity(), "详情", mMeetBean.getYzLink());
                    } else {
                        //选桌
                        MeetDataHelper.setMeet(mMeetBean);
                        // The bean is stored before the route starts so the next screen can read
                        // it; onResume clears it when the user returns.
                        RouterHelper.startSelectTable(activity());
                    }
                }
                break;
        }
    }

    /**
     * 收藏会议
     */
    private void changeCollectState() {
        // The selected state comes from hasCollect in the response, not from a local toggle, so it
        // follows the server's answer.
        if (UserHelper.isLogin()) {
            Api.get().collectMeeting(meetId, new f<MeetBean>() {
                @Override
                public void onSuccess(MeetBean meetBean) {
                    ivCollect.setSelected(meetBean.hasCollect);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any meeting stored by the action click, so a stale one is not reused after
        // returning here.
        if (MeetDataHelper.isMeet()) {
            MeetDataHelper.clear();
        }
    }

    /**
     * Runs once: views and listeners first, then the request that depends on them.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initView();
        loadData();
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

    @Override
    public String bindTitleBarText() {
        return "会议详情";
    }

}
