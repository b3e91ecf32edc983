/*
 * Wires a ViewPager to a MagicIndicator tab strip and supplies static builders for the tab lists
 * of many screens. Each builder returns a list of a_2 entries, each made from a title, a fragment
 * class and an optional Bundle. setFragments uses that same list for both the tab titles and the
 * pager adapter, so tab index and page index line up. Titles come from s.a over a string-array
 * resource, except in onlineMeetDetail, which uses fixed literals. isBind turns true once
 * setFragments has finished binding.
 */
package com.caltabex.norletor.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.ui.fragment.FragmentCardCoupon;
import com.caltabex.norletor.ui.fragment.FragmentCourseClass;
import com.caltabex.norletor.ui.fragment.FragmentCourseFaq;
import com.caltabex.norletor.ui.fragment.FragmentCourseInfo;
import com.caltabex.norletor.ui.fragment.FragmentCourseProfess;
import com.caltabex.norletor.ui.fragment.FragmentDettRoomChat;
import com.caltabex.norletor.ui.fragment.FragmentEmpty;
import com.caltabex.norletor.ui.fragment.FragmentKeliContent;
import com.caltabex.norletor.ui.fragment.FragmentKeliInfo;
import com.caltabex.norletor.ui.fragment.FragmentMeetHistory;
import com.caltabex.norletor.ui.fragment.FragmentMeetInfo;
import com.caltabex.norletor.ui.fragment.FragmentMeetProfess;
import com.caltabex.norletor.ui.fragment.FragmentMeetingList;
import com.caltabex.norletor.ui.fragment.FragmentMyBook;
import com.caltabex.norletor.ui.fragment.FragmentMyCollect;
import com.caltabex.norletor.ui.fragment.FragmentMyCourse;
import com.caltabex.norletor.ui.fragment.FragmentMyCourseList;
import com.caltabex.norletor.ui.fragment.FragmentMyCoursePackage;
import com.caltabex.norletor.ui.fragment.FragmentMyListeneList;
import com.caltabex.norletor.ui.fragment.FragmentMyMettingList;
import com.caltabex.norletor.ui.fragment.FragmentMyRealOrder;
import com.caltabex.norletor.ui.fragment.FragmentOnlineMeeting;
import com.caltabex.norletor.ui.fragment.FragmentPackageCourse;
import com.caltabex.norletor.ui.fragment.FragmentProfessDong;
import com.caltabex.norletor.ui.fragment.FragmentProfessJian;
import com.caltabex.norletor.ui.fragment.FragmentProfessPingJia;
import com.caltabex.norletor.ui.fragment.FragmentQa;
import com.caltabex.norletor.ui.fragment.FragmentReplayChat;
import com.caltabex.norletor.ui.fragment.FragmentReplayQa;
import com.caltabex.norletor.ui.fragment.FragmentReplayVideo;
import com.fast.library.Adapter.viewpager.ViewPagerAdapter;
import com.fast.library.Adapter.viewpager.a_2;
import com.fast.library.utils.s;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.c;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SlidingTagHelper {
    public ViewPager viewPager;
    /**
     * Set only at the end of setFragments, so it stays false if no list has been bound.
     */
    public boolean isBind = false;
    public MagicIndicator tabLayout;
    public ViewPagerAdapter mAdapter;

    public SlidingTagHelper(MagicIndicator tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    public void setFragments(FragmentManager fm, Context context, ArrayList<a_2> list, boolean ifExpand) {

        // ifExpand is passed straight to setAdjustMode; the two-argument overload always passes
        // true.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2 commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2(context);
        commonNavigator.setAdjustMode(ifExpand);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2() {
            @Override
            public int getCount() {
                // Reads the list's size on each call, so the tab count tracks the same list handed
                // to the pager adapter.
                return list.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.a_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.a_2(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_959596));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app));
                // The title text is the a field of the entry at this index, the same entry the
                // pager shows at that position.
                simplePagerTitleView.setText(list.get(index).a);
                simplePagerTitleView.setTextSize(20.0F);
                // The font is loaded from the app's assets each time a title view is created.
                simplePagerTitleView.setTypeface(TypefaceUtils.load(context.getAssets(), "fonts/title_font.ttf"));
                // index is final and captured per view, so each tab click jumps to its own page
                // with smooth scrolling.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index, true));
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a_2 indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a_2(context);
                // The indicator uses the same app color as the selected title.
                indicator.setColors(ContextCompat.getColor(context, R.color.app));
                //指示线使用固定宽度
                indicator.setMode(2);
                indicator.setLineWidth(s.a(12.0F));
                indicator.setLineHeight(s.a(2.0F));
                return indicator;
            }
        });

        // The adapter receives the same list object as the navigator's adapter, so titles and
        // pages come from one source.
        mAdapter = new ViewPagerAdapter(fm, context, list);
        viewPager.setAdapter(mAdapter);
        // With the offscreen limit equal to the page count, the ViewPager keeps every page alive
        // once created instead of destroying distant ones; with four tabs the limit is 4.
        viewPager.setOffscreenPageLimit(list.size());

        // The navigator is attached only after the pager has its adapter, and then both views are
        // passed to c.a.
        tabLayout.setNavigator(commonNavigator);

        c.a(tabLayout, viewPager);
        isBind = true;
    }

    /**
     * Convenience overload that always turns adjust mode on.
     */
    public void setFragments(FragmentManager fm, Context context, ArrayList<a_2> list) {
        setFragments(fm, context, list, true);
    }


    /**
     * 学习模块
     *
     */
    public static ArrayList<a_2> study() {
        // The array needs at least four entries; fewer would throw ArrayIndexOutOfBoundsException
        // on the fixed indexes below. Each page gets a null Bundle.
        String[] titles = s.a(R.array.home_study);
        ArrayList<a_2> list = new ArrayList<>(titles.length);
        list.add(new a_2(titles[0], FragmentMyCourse.class, null));
        list.add(new a_2(titles[1], FragmentMyCoursePackage.class, null));
        list.add(new a_2(titles[2], FragmentOnlineMeeting.class, null));
        list.add(new a_2(titles[3], FragmentMyBook.class, null));
        return list;
    }


    /**
     * 优惠券中心
     *
     */
    public static ArrayList<a_2> cardCenter() {
        String[] titles = s.a(R.array.card_center);
        // All three tabs use FragmentCardCoupon and differ only in the "type" string, placed in a
        // separate Bundle for each.
        ArrayList<a_2> list = new ArrayList<>(titles.length);
        //可使用
        Bundle canUse = new Bundle();
        canUse.putString("type", "可使用");
        list.add(new a_2(titles[0], FragmentCardCoupon.class, canUse));
        //已使用
        Bundle used = new Bundle();
        used.putString("type", "已使用");
        list.add(new a_2(titles[1], FragmentCardCoupon.class, used));
        //已过期
        Bundle overdue = new Bundle();
        overdue.putString("type", "已过期");
        list.add(new a_2(titles[2], FragmentCardCoupon.class, overdue));
        return list;
    }


    /**
     * 实体订单
     *
     */
    public static ArrayList<a_2> realOrder() {
        String[] titles = s.a(R.array.real_order);
        ArrayList<a_2> list = new ArrayList<>(titles.length);
        // Each array entry has the form title;value. The part before the semicolon becomes the tab
        // title, and the part after is stored under "Item". For example, an entry "A;1" gives a
        // tab titled A whose Bundle holds Item = 1. An entry without a semicolon would throw
        // ArrayIndexOutOfBoundsException at it[1].
        for (String title : titles) {
            String[] it = title.split(";");
            Bundle bundle1 = new Bundle();
            bundle1.putString("Item", it[1]);
            list.add(new a_2(it[0], FragmentMyRealOrder.class, bundle1));
        }
        return list;
    }


    /**
     * 在线订单
     *
     */
    public static ArrayList<a_2> onlineOrder() {
        String[] titles = s.a(R.array.online_order);
        ArrayList<a_2> list = new ArrayList<>(titles.length);

        // Three fixed pages, so the online_order array must have at least three titles.
        list.add(new a_2(titles[0], FragmentMyCourseList.class, null));
        list.add(new a_2(titles[1], FragmentMyMettingList.class, null));
        list.add(new a_2(titles[2], FragmentMyListeneList.class, null));

        return list;
    }

    /*我的收藏*/
    public static ArrayList<a_2> myCollect() {
        String[] titles = s.a(R.array.my_collect);
        ArrayList<a_2> list = new ArrayList<>(titles.length);
        // Same title;value split as realOrder, with every tab using FragmentMyCollect.
        for (String title : titles) {
            String[] it = title.split(";");
            Bundle bundle = new Bundle();
            bundle.putString("Item", it[1]);
            list.add(new a_2(it[0], FragmentMyCollect.class, bundle));
        }
        return list;

    }

    /*会议列表*/
    public static ArrayList<a_2> meeting() {
        String[] titles = s.a(R.array.meeting);
        ArrayList<a_2> list = new ArrayList<>(titles.length);

        // Same title;value split again; each tab is a FragmentMeetingList with its own Item value.
        for (String title : titles) {
            String[] it = title.split(";");
            Bundle bundle = new Bundle();
            bundle.putString("Item", it[1]);
            list.add(new a_2(it[0], FragmentMeetingList.class, bundle));
        }

        return list;

    }

    /*专业
     * */
    public static ArrayList<a_2> professionalHome(ProfessionalBean bean) {
        String[] titles = s.a(R.array.professional_detail);

        ArrayList<a_2> list = new ArrayList<>(titles.length);
        // One Bundle holding the bean is shared by all three entries rather than built per page.
        Bundle bundle = new Bundle();
        // The bean goes in under "Item" through putParcelable, so ProfessionalBean must be
        // Parcelable for this to compile.
        bundle.putParcelable("Item", bean);

        list.add(new a_2(titles[0], FragmentProfessJian.class, bundle));
        list.add(new a_2(titles[1], FragmentProfessDong.class, bundle));
        list.add(new a_2(titles[2], FragmentProfessPingJia.class, bundle));
        return list;
    }

    /*课程详情
     * */
    public static ArrayList<a_2> courseDetail(CourseBean bean) {
        String[] titles = s.a(R.array.course_detail);

        ArrayList<a_2> list = new ArrayList<>(titles.length);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", bean);

        list.add(new a_2(titles[0], FragmentCourseInfo.class, bundle));

        // The second tab keeps the title titles[1] but switches its fragment on isPackage(). bean
        // must be non-null, since it is dereferenced here.
        if (bean.isPackage()) {
            list.add(new a_2(titles[1], FragmentPackageCourse.class, bundle));
        } else {
            list.add(new a_2(titles[1], FragmentCourseClass.class, bundle));
        }
        list.add(new a_2(titles[2], FragmentCourseFaq.class, bundle));
        list.add(new a_2(titles[3], FragmentCourseProfess.class, bundle));

        return list;
    }


    /*在线会议详情*/
    public static ArrayList<a_2> onlineMeetDetail(CourseBean bean) {


        ArrayList<a_2> list = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", bean);

        // Titles here are literals, not resources, and the list holds just two entries.
        list.add(new a_2("介绍", FragmentCourseInfo.class, bundle));
        if (bean.isPackage()) {
            //会议列表
            bundle.putBoolean("MeetingList", true);
            list.add(new a_2("会议列表", FragmentPackageCourse.class, bundle));
        } else {
            list.add(new a_2("场次", FragmentCourseClass.class, bundle));
        }


        return list;
    }


    /*在线直播*/
    public static ArrayList<a_2> onlineLive() {
        String[] titles = s.a(R.array.online_Live);

        ArrayList<a_2> list = new ArrayList<>(titles.length);

        // No Bundle is passed to any of these three pages.
        list.add(new a_2(titles[0], FragmentEmpty.class, null));
        list.add(new a_2(titles[1], FragmentDettRoomChat.class, null));
        list.add(new a_2(titles[2], FragmentQa.class, null));

        return list;
    }

    /*回放视频*/
    public static ArrayList<a_2> replayVideo() {
        String[] titles = s.a(R.array.replay_video);

        ArrayList<a_2> list = new ArrayList<>(titles.length);

        // Like onlineLive, three fixed pages with null Bundles.
        list.add(new a_2(titles[0], FragmentReplayVideo.class, null));
        list.add(new a_2(titles[1], FragmentReplayChat.class, null));
        list.add(new a_2(titles[2], FragmentReplayQa.class, null));

        return list;
    }


    /*会议详情，status为2时多一个历史页*/
    public static ArrayList<a_2> meetDetail(MeetBean bean) {
        String[] titles = s.a(R.array.meet_detail);

        ArrayList<a_2> list = new ArrayList<>(titles.length);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", bean);

        list.add(new a_2(titles[0], FragmentMeetInfo.class, bundle));
        list.add(new a_2(titles[1], FragmentMeetProfess.class, bundle));
        // titles[2] is read only when status is 2, so the array needs a third entry only for that
        // case; otherwise two tabs are returned.
        if (bean.status == 2) {
            list.add(new a_2(titles[2], FragmentMeetHistory.class, bundle));
        }
        return list;
    }

    /*Keli详情*/
    public static ArrayList<a_2> keliDetail(KeliBean bean) {
        String[] titles = s.a(R.array.keli_detail);

        ArrayList<a_2> list = new ArrayList<>(titles.length);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", bean);

        // Both pages share one Bundle carrying the bean under "Item".
        list.add(new a_2(titles[0], FragmentKeliInfo.class, bundle));
        list.add(new a_2(titles[1], FragmentKeliContent.class, bundle));

        return list;
    }

}
