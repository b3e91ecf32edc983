/*
 * Shows and hides a full-screen FragmentPlaying over an activity's content, reusing one fragment
 * instance until onDestroy. isPlayFragmentShow tracks its visibility, so repeat calls do nothing
 * and Back can close it.
 */
package com.caltabex.norletor.helper;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.fragment.FragmentPlaying;
import com.fast.frame.ActivityFrame;

import java.lang.ref.WeakReference;

public class FragmentPlayHelper {

    private FragmentPlaying mPlayFragment;
    public boolean isPlayFragmentShow = false;
    private WeakReference<ActivityFrame> mActivity;

    public FragmentPlayHelper(ActivityFrame activityFrame){
        mActivity = new WeakReference<>(activityFrame);
    }

    public void show(){
        if (!isPlayFragmentShow && null != mActivity && null != mActivity.get()) {
            FragmentTransaction fragmentTransaction = mActivity.get().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_up, 0);
            // The first show replaces android.R.id.content; later shows reveal the same hidden
            // fragment.
            if (mPlayFragment == null) {
                mPlayFragment = new FragmentPlaying();
                fragmentTransaction.replace(android.R.id.content, mPlayFragment);
            } else {
                fragmentTransaction.show(mPlayFragment);
            }
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // at the cost of the change being lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            isPlayFragmentShow = true;
        }
    }

    public void dismiss(){
        if (mPlayFragment != null && isPlayFragmentShow && null != mActivity && null != mActivity.get()) {
            FragmentTransaction fragmentTransaction = mActivity.get().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(0, R.anim.fragment_slide_down);
            fragmentTransaction.hide(mPlayFragment);
            fragmentTransaction.commitAllowingStateLoss();
            isPlayFragmentShow = false;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only when the screen is open; other keys and a closed screen
                // return false.
                if (isPlayFragmentShow) {
                    dismiss();
                    return true;
                }
        }
        return false;
    }

    public void onDestroy(){
        isPlayFragmentShow = false;
        // Dropping the reference makes the next show build a fresh fragment.
        mPlayFragment = null;
    }
}
