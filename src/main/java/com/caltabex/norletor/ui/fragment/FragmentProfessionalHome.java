package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.DelayViewPager;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@c(a = R.layout.fragment_professional_home)
public class FragmentProfessionalHome extends FragmentBind {

    private b mEmptyHelper;
    /**
     * Set after the first successful load; from then on loadData no longer switches to the loading
     * or error view, so a failed refresh on resume leaves the shown data in place.
     */
    private boolean isInitData = false;

    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.civ_header)
    CircleImageView civHeader;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.tv_zans)
    TextView tvZans;

    @BindView(R.id.tv_motto)
    TextView tvMotto;

    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;

    @BindView(R.id.tv_book_number)
    TextView tvBookNumber;

    @BindView(R.id.tv_meet_number)
    TextView tvMeetNumber;

    @BindView(R.id.tv_zhuanlan_number)
    TextView tvZhuanlanNumber;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;


    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    DelayViewPager viewpager;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bottom_line)
    View bottomLine;

    private int expertId;
    private SlidingTagHelper slidingTagHelper;

    @Override
    protected void getBundleData(Bundle b) {
        super.getBundleData(b);
        expertId = b.getInt("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mEmptyHelper = createEmptyHelper();
        slidingTagHelper = new SlidingTagHelper(tabLayout,viewpager);
    }

    /**
     * Reloading on each resume keeps counts and follow state current after returning from another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        Api.get().expertHome(expertId, new f<ProfessionalBean>() {
            @Override
            public void onStart() {
                if (!isInitData) {
                    mEmptyHelper.loading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isInitData) {
                    // Retry just calls loadData again, which rechecks isInitData before choosing
                    // what to show.
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ProfessionalBean bean) {
                setProfessionalInfo(bean);
                mEmptyHelper.showSuccess();
                isInitData = true;
            }
        });
    }

    private void setProfessionalInfo(ProfessionalBean bean) {
        XUtils.setHeadImg(civHeader, bean.headimg);
        d.a(tvUserName, bean.name);
        d.a(tvFans, XUtils.stringFormat(R.string.fans, bean.follow));
        d.a(tvZans, XUtils.stringFormat(R.string.zan, bean.star));
        // The raw star count is kept on the view so a successful praise can show count plus one
        // without another request.
        tvZans.setTag(bean.star);
        d.a(tvMotto, bean.saying);

        d.a(tvCourseNumber, String.valueOf(bean.courseNum));
        d.a(tvBookNumber, String.valueOf(bean.bookNum));
        d.a(tvMeetNumber, String.valueOf(bean.meetingNum));
        d.a(tvZhuanlanNumber, String.valueOf(bean.dailyNewNum));

        // Max stars and rating are both starLevel, so every shown star is full; starLevel 4 gives
        // four full stars.
        ratingBar.setNumStars(bean.starLevel);
        ratingBar.setRating(bean.starLevel);

        // Praise state is only ever set here, never cleared, so a true value stays shown for the
        // fragment's life.
        if (bean.hasStar) {
            setPraise();
        }

        setFollow(bean.hasFollow);

        // Tabs are bound once; later loads from onResume update the header but do not rebuild the
        // pager fragments.
        if (!slidingTagHelper.isBind) {
            slidingTagHelper.setFragments(getChildFragmentManager(),getActivity(), SlidingTagHelper.professionalHome(bean));
        }
    }

    /**
     * The three non-success states apply d.a to clRoot, bottomLine and llBottom, while showSuccess
     * applies d.b to them, so the content area and bottom bar change together with the helper
     * state attached to llRoot.
     */
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(new View[]{clRoot});
                d.a(new View[]{bottomLine});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showError(String msg, View.OnClickListener listener) {
                super.showError(msg, listener);
                d.a(new View[]{clRoot});
                d.a(new View[]{bottomLine});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener listener) {
                super.showEmpty(msg, listener);
                d.a(new View[]{clRoot});
                d.a(new View[]{bottomLine});
                d.a(new View[]{llBottom});
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(new View[]{clRoot});
                d.b(new View[]{bottomLine});
                d.b(new View[]{llBottom});
            }
        };
        emptyHelper.init(llRoot);
        return emptyHelper;
    }


    @OnClick({R.id.ll_follow, R.id.ll_my_course, R.id.ll_praise, R.id.ll_my_book,R.id.ll_my_meet,R.id.ll_my_zhuanlan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow:
                if (UserHelper.checkLogin(activity())) {
                    // After a follow request succeeds the profile is fetched again and only the
                    // follow state and fan count are taken from it, so the display matches the
                    // server instead of a local toggle; neither request shows an error.
                    Api.get().expertFollow(expertId, new f<String>() {
                        @Override
                        public void onSuccess(String str) {
                            Api.get().expertHome(expertId, new f<ProfessionalBean>() {
                                @Override
                                public void onSuccess(ProfessionalBean bean) {
                                    setFollow(bean.hasFollow);
                                    d.a(tvFans, XUtils.stringFormat(R.string.fans, bean.follow));
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.ll_my_course:
                // The source strings here must match the keys FragmentProfessionalCourse compares
                // against, or that screen loads nothing.
                RouterHelper.startExpertCourse(activity(), "Course", expertId);
                break;
            case R.id.ll_my_book:
                RouterHelper.startExpertCourse(activity(), "Book", expertId);
                break;
            case R.id.ll_my_meet:
                RouterHelper.startExpertCourse(activity(), "Meeting", expertId);
                break;
            case R.id.ll_my_zhuanlan:
                RouterHelper.startExpertCourse(activity(), "DailyNew", expertId);
                break;
            case R.id.ll_praise:
                if (UserHelper.checkLogin(activity())) {
                   Api.get().expertStar(expertId, new f<String>() {
                       @Override
                       public void onError(int code, String msg) {
                           shortToast(msg);
                       }

                       @Override
                       public void onSuccess(String s) {
                           setPraise();
                           // The tag is unboxed to int; if no profile has loaded yet the tag is
                           // null and the cast throws, which the catch absorbs so praise still
                           // shows; with a stored count of 12 the text becomes the count 13.
                           try {
                               int zans = (int) tvZans.getTag();
                               d.a(tvZans,XUtils.stringFormat(R.string.zan,zans+1));
                           }catch (Exception e){
                               e.printStackTrace();
                           }

                       }
                   });
                }
                break;
        }
    }

    /**
     * Followed shows the followed icon with no tint and grey text; not followed tints the normal
     * icon and uses the app color, so the filter must be cleared when switching back.
     */
    private void setFollow(boolean isHas) {
        if (isHas) {
            ivFollow.setImageResource(R.drawable.icon_followed);
            ivFollow.clearColorFilter();
            tvFollow.setTextColor(s.c(R.color.c_959596));
            d.a(tvFollow, "已关注");
        } else {
            ivFollow.setImageResource(R.drawable.com_list_ic_follow_normal);
            ivFollow.setColorFilter(Color.parseColor("#0e7d93"));
            tvFollow.setTextColor(s.c(R.color.app));
            d.a(tvFollow, "关注");
        }
    }

    /**
     * Praise is one-way: the icon is selected and the label set, with no path back to the
     * unpraised look.
     */
    private void setPraise() {
        ivPraise.setImageResource(R.drawable.icon_praise);
        ivPraise.setSelected(true);
        d.a(tvPraise, "已点赞");
    }

    @Override
    public String bindTitleBarText() {
        return "专家主页";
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
