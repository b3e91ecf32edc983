package com.fast.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fast.library.ui.c;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the "fast" frame's lazy fragment: the layout of its @c annotation (or
 * getRootViewResID()), getBundleData(arguments), EventBus registration when isRegisterEventBus(),
 * onFirstUserVisible() the first time it is visible and onUserVisible() after that; a click
 * listener for its views; loading, toasts, title and finish go to the host ActivityFrame.
 */
public abstract class FragmentFrame extends Fragment implements View.OnClickListener {
    protected ActivityFrame mActivity;
    private boolean firstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (ActivityFrame) getActivity();
        c layout = getClass().getAnnotation(c.class);
        int id = layout != null ? layout.a() : getRootViewResID();
        return id == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(id, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundleData(getArguments() == null ? new Bundle() : getArguments());
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) return;
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) onResume();
    }

    protected int getRootViewResID() {
        return 0;
    }

    protected void getBundleData(Bundle bundle) {
    }

    protected abstract void onFirstUserVisible();

    protected void onUserVisible() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * This stub never reads these title-bar hooks, so a fragment gets no title bar of its own and
     * onCustomTitleBar is never called.
     */
    public boolean isShowTitleBar() {
        return true;
    }

    public boolean isShowTitleBarBack() {
        return true;
    }

    public String bindTitleBarText() {
        return "";
    }

    public void onCustomTitleBar(View titleBar) {
    }

    /**
     * The body is empty, and this stub registers this listener on no view, so clicks reach it only
     * from views a subclass hands it to.
     */
    @Override
    public void onClick(View v) {
    }

    public void setTitleBarText(String text) {
        activity().setTitleBarText(text);
    }

    public ActivityFrame activity() {
        return (ActivityFrame) getActivity();
    }

    public String getHttpTaskKey() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    public void showLoading() {
        activity().showLoading();
    }

    public void showLoading(boolean cancelable) {
        activity().showLoading(cancelable);
    }

    public void showLoading(String text) {
        activity().showLoading(text);
    }

    public void dismissLoading() {
        if (activity() != null) activity().dismissLoading();
    }

    public void shortToast(String text) {
        activity().shortToast(text);
    }

    public void shortToast(int resId) {
        activity().shortToast(resId);
    }

    public void finish() {
        activity().finish();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
