/*
 * One page of the guide. getBundle stores the page index, which picks one of three drawables; only
 * the last page passes llLast to d.b, and the other pages pass it to d.a. Skip saves the version
 * name, then routes to the main screen if logged in or to the first identity screen otherwise. The
 * agreement link opens the about screen with "AGREEMENT".
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

/**
 * 引导页
 */
@c(a = R.layout.fragment_guide)
public class FragmentGuide extends FragmentCommon {
    /**
     * Indexed by the page index, so valid indexes are 0 to 2; any other index throws
     * ArrayIndexOutOfBoundsException in onFirstUserVisible.
     */
    public static final  Integer[] guideImgs = new Integer[]{R.drawable.g_one, R.drawable.g_two, R.drawable.g_three};
    public static final  String    POSITION  = "POSITION";
    @BindView(R.id.iv_img)
    ImageView   ivImg;
    @BindView(R.id.ll_last)
    LinearLayout llLast;
    private int index = 0;

    /**
     * Builds the arguments that getBundleData reads back under POSITION.
     */
    public static Bundle getBundle(int index) {

        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, index);
        return bundle;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // A missing POSITION reads as 0, the first image.
        index = bundle.getInt(POSITION);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ivImg.setImageResource(guideImgs[index]);
        // With three images this holds only for index 2.
        if (index == guideImgs.length - 1) {
            d.b(llLast);
        } else {
            d.a(llLast);
        }
    }

    @OnClick({R.id.rb_skip, R.id.tv_user_xieyi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_skip:
                // Saved before routing, whichever route the login check picks.
                SpHelper.saveVersionName();//保存版本名
                if (UserHelper.isLogin()) {
                    RouterHelper.startMain(activity());
                } else {
                    RouterHelper.startFirstIdentity(activity());
                }
                break;
            case R.id.tv_user_xieyi:
                RouterHelper.startAbout(activity(), "AGREEMENT");
                break;
        }
    }
}
