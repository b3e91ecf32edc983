/*
 * Builds the account page. On first visibility it sets up a 3-column menu grid and a 4-column
 * medal row, and it registers BadgeReceiver. Each resume or return to visibility redraws the
 * header through setUserInfo. For a logged-in user, setUserInfo starts querySignInfo and
 * queryMedalInfo, whose callbacks write the points, the sign button text and the medal row; medals
 * are saved through UserHelper for use when a later request fails. Clicks on the header, sign
 * button, medal row and menu items mostly go through UserHelper login checks before RouterHelper
 * opens a page, and the sign button may first send a toSign request.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.SignInfoBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.BadgeHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.MineItem;
import com.caltabex.norletor.ui.provider.MedalProvider;
import com.caltabex.norletor.ui.provider.MineProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c.a_2;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.i;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

// 我的
@c(a = R.layout.fragment_mine)
public class FragmentMine extends FragmentCommon implements a_2<b> {

    /**
     * mAdapter holds the MineItem menu and mXuanZhangAdapter the MedalBean row; both are created
     * only in onFirstUserVisible, so the medal callback, which setUserInfo can reach from
     * onResume, checks for null.
     */
    private g mAdapter, mXuanZhangAdapter;
    /**
     * Non-null only after onFirstUserVisible has registered it; onDestroy relies on that to decide
     * whether to unregister.
     */
    private BadgeReceiver badgeReceiver;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.rvXuanZhang)
    RecyclerView rvXuanZhang;
    @BindView(R.id.rb_sign)
    RoundButton rbSign;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_user_info)
    LinearLayout rlUserInfo;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_login_jifen)
    TextView tvLoginJiFen;
    @BindView(R.id.rlXunZhang)
    RelativeLayout rlXunZhang;

    @BindView(R.id.tv_president)
    TextView tvPresident;
    @BindView(R.id.tv_tea)
    TextView tvTea;
    @BindView(R.id.tv_jyxz)
    TextView tv_jyxz;
    @BindView(R.id.tv_patriarch)
    TextView tvPatriarch;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * One-time setup of adapters, layout managers and the broadcast registration, kept out of
     * onResume so it is not repeated; the medal row starts from an empty Items list and is filled
     * later by queryMedalInfo.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ImmersionBar.setTitleBar(activity(), tvMainTitle);
        mAdapter = new g<>(MineItem.get());
        MineProvider mineProvider = new MineProvider();
        // The fragment itself is the menu's click listener; onItemClick decides by MineItem.id.
        mineProvider.setOnItemClickListener(this);
        mAdapter.register(MineItem.class, mineProvider);
        rvItem.setLayoutManager(new GridLayoutManager(activity(), 3));
        rvItem.setAdapter(mAdapter);

        // Reports at most 4 items, to fill the 4-column grid set below.
        mXuanZhangAdapter = new g(new Items()) {
            @Override
            public int getItemCount() {
                return Math.min(4, super.getItemCount());
            }
        };
        MedalProvider medalProvider = new MedalProvider();
        // Every medal in the row opens the same medal page, whatever its position or item.
        medalProvider.setOnItemClickListener(new a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                RouterHelper.startMedal(activity());
            }
        });
        mXuanZhangAdapter.register(MedalBean.class, medalProvider);
        rvXuanZhang.setLayoutManager(new GridLayoutManager(activity(), 4));
        rvXuanZhang.setAdapter(mXuanZhangAdapter);

        // Registered on the activity, so it must be unregistered through activity() in onDestroy;
        // the receiver is an inner class and holds this fragment.
        badgeReceiver = new BadgeReceiver();
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_BADGE");
        activity().registerReceiver(badgeReceiver, filter);
    }

    /**
     * Refreshes the header on every resume, for example after returning from the login or
     * user-center page started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    /**
     * Also refreshes the header and asks SpHelper to refresh province and city data; when both
     * this and onResume fire, setUserInfo runs twice and starts its requests twice.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        setUserInfo();
        SpHelper.refreshProviceInfo();
        SpHelper.refreshCityInfo();
    }

    //设置用户信息显示
    private void setUserInfo() {
        // When logged in, the header fields come from UserHelper.getUser(), then the network
        // refreshes start, then each identity label is chosen by its own substring test on
        // getUserIdentity(), so several labels can get d.b at once.
        if (UserHelper.isLogin()) {
            d.b(rlUserInfo, rbSign);
            d.a(tvToLogin);
            XUtils.setHeadImg(civHeader, UserHelper.getUser().headImg);
            d.a(tvUserName, UserHelper.getUser().getName());
            d.a(tvMobile, UserHelper.getUser().getMobileFuzzy());
            querySignInfo();

            String userIdentity = UserHelper.getUserIdentity();

            // JYXZBM is removed first because it contains XZ itself: an identity of only "JYXZBM"
            // becomes an empty string here, so tvPresident gets d.a while tv_jyxz below gets d.b.
            if (userIdentity.replace("JYXZBM", "").contains("XZ")) {
                d.b(tvPresident);
            } else {
                d.a(tvPresident);
            }

            if (userIdentity.contains("TEA")) {
                d.b(tvTea);
            } else {
                d.a(tvTea);
            }

            if (userIdentity.contains("JYXZBM")) {
                d.b(tv_jyxz);
            } else {
                d.a(tv_jyxz);
            }

            if (userIdentity.contains("JZ")) {
                d.b(tvPatriarch);
            } else {
                d.a(tvPatriarch);
            }

            if (userIdentity.contains("OTHER")) {
                d.b(tvOther);
            } else {
                d.a(tvOther);
            }
            // Only the logged-in branch queries medals; the logged-out branch gives rlXunZhang d.a
            // directly.
            queryMedalInfo();
        } else {
            // Logged-out branch. It covers the user info, the medal row and all of the identity
            // labels.
            d.a(rlUserInfo, tvTea, tvPresident, tvPatriarch, tv_jyxz, tvOther, rlXunZhang);
            d.b(tvToLogin);
            d.c(rbSign);
            XUtils.setHeadImg(civHeader, null);
        }
    }

    /**
     * Fetches all medals and shows result.getMineShow() in the row; a successful result is saved
     * with UserHelper.saveMedal so a later failure can reuse it.
     */
    private void queryMedalInfo() {
        Api.get().getAllMedal(getHttpTaskKey(), new f<MedalBean.Result>() {
            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onSuccess(MedalBean.Result result) {
                setMedalInfo(result);
                UserHelper.saveMedal(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed request falls back to the last saved result; the row gets d.a only when
                // nothing was ever saved.
                super.onError(errorCode, errorMessage);
                MedalBean.Result result = UserHelper.getMedal();
                if (result != null) {
                    setMedalInfo(result);
                } else {
                    d.a(rlXunZhang);
                }
            }

            // Both paths give rlXunZhang d.b before filling the adapter; the null check covers a
            // response that arrives before onFirstUserVisible has created mXuanZhangAdapter.
            public void setMedalInfo(MedalBean.Result result) {
                d.b(rlXunZhang);
                if (mXuanZhangAdapter != null) {
                    mXuanZhangAdapter.refresh(result.getMineShow());
                }
            }
        });

    }

    //刷新用户签到信息
    private void querySignInfo() {
        //获取积分
        UserHelper.refreshUserInfo(activity(), new f<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // The points come from the refreshed UserBean: bean.score fills the specifier in
                // the user_login_jifen format string, so a score of 120 puts 120 there.
                d.a(tvLoginJiFen, String.format(s.b(R.string.user_login_jifen), bean.score));
            }
        });

        // This request is independent of the points request above; the two can finish in either
        // order and write different views.
        Api.get().getSignInfo(getHttpTaskKey(), new f<SignInfoBean>() {
            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onSuccess(SignInfoBean bean) {
                // UserHelper.toSign records the signed state, which onViewClicked later reads
                // through hasSign to choose between opening the sign page and sending toSign.
                UserHelper.toSign();
                d.a(rbSign, "已签到");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // Only error 100 changes anything; any other error leaves both the stored flag and
                // the button text as they were.
                if (errorCode == 100) {//未签到
                    UserHelper.notSign();
                    d.a(rbSign, "签到");
                }
            }
        });
    }

    /**
     * Each branch goes on only when UserHelper.checkLogin(activity()) returns true.
     */
    @OnClick({R.id.rl_user_center, R.id.rb_sign, R.id.rlXunZhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_center:
                if (UserHelper.checkLogin(activity())) {//进入用户中心
                    RouterHelper.startUserCenter(activity());
                }
                break;
            case R.id.rb_sign://签到
                if (UserHelper.checkLogin(activity())) {
                    // A stored signed flag skips the request and opens the sign page directly;
                    // otherwise toSign is sent first, with showLoading in onStart and
                    // dismissLoading in onFinish.
                    if (UserHelper.hasSign()) {
                        RouterHelper.startSign(activity());
                    } else {
                        Api.get().toSign(getHttpTaskKey(), new f<String>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                super.onError(errorCode, errorMessage);
                                // Error 100 from toSign is handled like a success, updating the
                                // flag, the button text and the navigation, but no message or
                                // re-query follows.
                                if (errorCode == 100) {
                                    UserHelper.toSign();
                                    d.a(rbSign, "已签到");
                                    RouterHelper.startSign(activity());
                                }
                            }

                            @Override
                            public void onSuccess(String s) {
                                UserHelper.toSign();
                                d.a(rbSign, "已签到");
                                RouterHelper.startSign(activity());
                                // The result string is checked with i.d for an "obj" entry, and
                                // i.f reads it as an int: 5 gives the message with 5 points, and 0
                                // or less gives the plain success message; without the entry no
                                // message is passed to e.a().
                                if (i.d(s, "obj")) {
                                    int jifen = i.f(s, "obj");
                                    if (jifen > 0) {
                                        e.a().a("签到成功，获得" + jifen + "积分");
                                    } else {
                                        e.a().a("签到成功");
                                    }
                                }
                                // Re-queries sign and points data so tvLoginJiFen is rewritten
                                // from a fresh UserBean.
                                querySignInfo();
                            }
                        });
                    }
                }
                break;
            case R.id.rlXunZhang://勋章中心
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startMedal(activity());
                }
                break;
        }
    }

    /**
     * A logged-out user is sent to login whatever was tapped; when logged in, MineItem.id picks
     * the page, id 7 opens without a second checkLogin, and ids without a case, such as 4 or 8, do
     * nothing.
     */
    @Override
    public void onItemClick(int position, b item) {
        if (UserHelper.isLogin()) {
            // This listener is set only on the MineProvider registered for MineItem, so the items
            // it receives match the cast.
            MineItem mineItem = ((MineItem) item);
            switch (mineItem.id) {
                case 1:
                    if (UserHelper.checkLogin(activity())) {//进入我的订单
                        RouterHelper.startOrderList(activity(), "OnlineOrder");
                    }
                    break;
                case 2:
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startCourseShopCar(activity());
                    }
                    break;
                case 3:
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startCommunity(activity(), "MyCommunity");
                    }
                    break;
                case 5:// 我的收藏
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startCollect(activity());
                    }
                    break;
                case 6:
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startWeb(activity(), "联系客服", "http://online.example/#/service");
                    }
                    break;
                case 7:
                    RouterHelper.startAbout(activity());
                    break;
                case 9:
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startSetting(activity());
                    }
                    break;
                case 39:
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startCardCenter(activity());
                    }
                    break;
            }
        } else {
            RouterHelper.startLogin(activity());
        }
    }

    /**
     * Unregisters only if onFirstUserVisible ran, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (badgeReceiver != null) {
            activity().unregisterReceiver(badgeReceiver);
        }
    }

    /**
     * Rebuilds the menu from MineItem.get() when a matching badge broadcast arrives, so the menu
     * list is read again from current data.
     */
    public class BadgeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter already limits delivery to ACTION_UPDATE_BADGE;
            // BadgeHelper.isMyAction is a second check on the action string.
            if (BadgeHelper.getInstance().isMyAction(intent.getAction())) {
                if (mAdapter != null) {
                    mAdapter.refresh(MineItem.get());
                }
            }
        }
    }

}
