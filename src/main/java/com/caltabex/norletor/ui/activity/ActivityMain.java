/*
 * The main screen: a DisableViewPager holding four tab fragments and a MainBottomView that drives
 * it. onInitStart sets up the adapter and the tabs, creates a PermissionHelper, starts the
 * download service, downloads ads and follows an optional ad jump. onResume repeats the login
 * check, the notice check, the shopping-cart sync and the update check each time the screen comes
 * back to the foreground. Push data arrives as a Bundle under XConstant.PUSH_JUMP_DATA. It is
 * checked on first launch and again in onNewIntent, which also switches tabs for ACTION_GO_HOME
 * intents. Permission and activity results are passed on to the PermissionHelper, and key events
 * go to the current tab's fragment first.
 */
package com.caltabex.norletor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.NoticeBean;
import com.caltabex.norletor.bean.WelcomeImgBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.helper.AdHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.PermissionHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.XConstant;
import com.caltabex.norletor.ui.ActivityCommon;
import com.caltabex.norletor.ui.fragment.FragmentFind;
import com.caltabex.norletor.ui.fragment.FragmentMine;
import com.caltabex.norletor.ui.fragment.FragmentProfessional;
import com.caltabex.norletor.ui.fragment.FragmentStudy;
import com.caltabex.norletor.update.CheckUpdate;
import com.caltabex.norletor.view.MainBottomView;
import com.fast.frame.c.f;
import com.fast.library.Adapter.viewpager.ViewPagerAdapter;
import com.fast.library.tools.a_2;
import com.fast.library.tools.b;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.DisableViewPager;

import java.util.ArrayList;

@c(a = R.layout.activity_main)
public class ActivityMain extends ActivityCommon {

    /**
     * Only onNewIntent reads this action. On a first launch the "position" extra is ignored, and
     * only the push data is looked at.
     */
    private static final String ACTION_GO_HOME = "com.pgy.go.home.action";

    public static void start(Activity activity, Bundle data) {
        Intent intent = new Intent(activity, ActivityMain.class);
        intent.putExtra(XConstant.PUSH_JUMP_DATA, data);
        activity.startActivity(intent);
    }

    /**
     * Adds ACTION_GO_HOME and a "position" extra. The tab switch only happens when the intent
     * reaches onNewIntent.
     */
    public static void start(Activity activity, Bundle data, int pageNumber) {
        Intent intent = new Intent(activity, ActivityMain.class);
        intent.putExtra(XConstant.PUSH_JUMP_DATA, data);
        intent.setAction(ACTION_GO_HOME);
        intent.putExtra("position", pageNumber);
        activity.startActivity(intent);
    }

    @BindView(R.id.view_pager)
    DisableViewPager viewPager;
    @BindView(R.id.main_tablayout)
    MainBottomView navigation;

    private ViewPagerAdapter mAdapter;
    private PermissionHelper mPermissionHelper;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Supplies two callbacks, a "press again to exit" toast and moveTaskToBack, and b.a
        // decides which one runs. moveTaskToBack(false) sends the task to the background instead
        // of finishing the activity, and it only takes effect when this activity is the root of
        // its task.
        b.a(new a_2() {
            @Override
            public void showTips() {
                shortToast("再按一次退出");
            }

            @Override
            public void exit() {
                moveTaskToBack(false);
            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void getIntentData(Intent data) {
        super.getIntentData(data);
        // A null intent skips the push check; checkPushJump also guards against null itself.
        if (data != null) {
            checkPushJump(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls run on every resume, not just once, so the login check, the notice request,
        // the cart sync and the update check repeat each time the user comes back.
        UserHelper.authLogin();
        checkNotice();

        /**
         * 同步购物车
         */
        ShopCarHelper.syncShopCar();

        CheckUpdate.getInstance().firstCheck(this);
    }

    @Override
    public void onInitStart() {
        mPermissionHelper = new PermissionHelper(this);
        // The helper must exist before any permission or activity result arrives, because both
        // result callbacks use it without a null check.
        mPermissionHelper.onCreate();

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, createFragments());
        viewPager.setAdapter(mAdapter);
        // The bottom bar is linked to the pager after the adapter is set. The tab listener then
        // only adjusts the system bars through selected.
        navigation.setUpViewPager(viewPager);
        navigation.setOnTabClickListener(new MainBottomView.OnTabClickListener() {
            @Override
            public void onTabSelected(int position) {
                selected(position);
            }
        });
        DownloadHelper.getInstance().startService(this);
        // selected(1) only styles the status bar and the navigation bar. It does not change the
        // current page.
        selected(1);
        AdHelper.downloadAd(this);

        // If the launching intent carries an "adItem" extra, it is read as a WelcomeImgBean and
        // its jump is run once setup has finished.
        if (getIntent().hasExtra("adItem")){
            ((WelcomeImgBean) getIntent().getParcelableExtra("adItem")).jump(this);
        }
    }

    /**
     * The order of this list fixes tab indices 0 to 3, which are used by selected, by onNewIntent
     * and by the bottom bar. Each entry is built with a null first argument and a null bundle.
     */
    private ArrayList<com.fast.library.Adapter.viewpager.a_2> createFragments() {
        ArrayList<com.fast.library.Adapter.viewpager.a_2> list = new ArrayList<>(4);
        list.add(new com.fast.library.Adapter.viewpager.a_2(null, FragmentFind.class, null));
        list.add(new com.fast.library.Adapter.viewpager.a_2(null, FragmentProfessional.class, null));
        list.add(new com.fast.library.Adapter.viewpager.a_2(null, FragmentStudy.class, null));
        list.add(new com.fast.library.Adapter.viewpager.a_2(null, FragmentMine.class, null));
        return list;
    }

    /**
     * Each of the four tab indices gets the same styling: a dark status-bar font, with 0.2 passed
     * as the second argument, and a white navigation bar. Any other index changes nothing.
     */
    private void selected(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
                break;
        }
    }

    private void checkPushJump(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(XConstant.PUSH_JUMP_DATA);
            if (bundle != null) {
                // Only the type "news" is handled, and only for a logged-in user, who is taken to
                // the message screen. A missing, empty or different type does nothing.
                String type = bundle.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("news")) {
                        if (UserHelper.isLogin()) {
                            RouterHelper.startMessage(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * 公告判断
     */
    private void checkNotice() {
        // Request errors produce no toast, because showToastError returns false. The notice dialog
        // appears only when SpHelper.hasNotice accepts the notice that came back.
        Api.get().findNotice(new f<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean data) {
                if (SpHelper.hasNotice(data)) {
                    DialogHelper.showNotice(ActivityMain.this.getActivity(), data);
                }
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework handles the result first, and then the PermissionHelper receives the same
        // request code and results.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPermissionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current page's fragment gets the first chance at the key. If it returns true, the
        // event counts as consumed. If it returns false, or the page is not a FragmentCommon, the
        // activity's default handling runs.
        Object item = viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        if (item instanceof FragmentCommon) {
            FragmentCommon fragment = (FragmentCommon) item;
            if (!fragment.onKeyDown(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mAdapter is null until onInitStart has run. After that, every page writes into the
        // activity's single outState Bundle, so all four fragments share one Bundle.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                Fragment fragment = mAdapter.getItem(i);
                fragment.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (q.a((CharSequence) ACTION_GO_HOME, (CharSequence) action)) {
            int position = intent.getIntExtra("position", 0);
            // Positions outside the range are ignored. With four pages, -1 or 4 leave the tab as
            // it is, while a missing extra defaults to 0, the first tab. The bottom bar and the
            // pager are both updated, and the pager jumps without a smooth scroll.
            if (position >= 0 && position < mAdapter.getCount()) {
                navigation.setCurrentTab(position);
                viewPager.setCurrentItem(position, false);
            }
        }
        // The push data is checked on every new intent, whether or not it carried the go-home
        // action.
        checkPushJump(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The download helper is torn down after the framework's own destroy has run.
        DownloadHelper.getInstance().onDestroy();
    }

    /**
     * Builds the same go-home intent as the three-argument start, but without push data, and can
     * be called from any Context.
     */
    public static void goHome(Context context, int position) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.setAction(ACTION_GO_HOME);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


}
