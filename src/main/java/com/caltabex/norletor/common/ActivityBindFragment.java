/*
 * Activity whose whole content is one generated-id FrameLayout holding a FragmentBind picked by
 * FragmentConfig.getFragment. The fragment is fetched lazily once and then drives the title bar,
 * toolbar and key handling. If no fragment is found, the activity shows no title bar and finishes
 * in onInitStart.
 */
package com.caltabex.norletor.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.fragment.FragmentConfig;
import com.caltabex.norletor.ui.ActivityCommon;

/**
 * Hosts the FragmentBind named in its extras (FragmentConfig.getConfig); the fragment decides the
 * title bar and gets the key presses first.
 */
public class ActivityBindFragment extends ActivityCommon {

    /**
     * Lazily filled by fragment(); null when FragmentConfig found nothing for this activity's
     * extras.
     */
    private FragmentBind fragment;
    /**
     * Marks that the lookup already ran, so a null result is not looked up again on every title or
     * key callback.
     */
    private boolean created;
    private int containerId;

    /**
     * Returns the cached fragment, asking FragmentConfig only on the first call; the title
     * callbacks may run before onInitStart, so each of them goes through this method.
     */
    private FragmentBind fragment() {
        if (!created) {
            created = true;
            fragment = FragmentConfig.getFragment(this);
        }
        return fragment;
    }

    /**
     * The fragment is built again from the intent, so no saved fragment state is restored (its
     * container's id is made anew).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected View createContentView() {
        FrameLayout container = new FrameLayout(this);
        // A fresh id is generated each time the view is created, which is why onInitStart must use
        // containerId rather than a fixed resource id.
        containerId = View.generateViewId();
        container.setId(containerId);
        return container;
    }

    @Override
    public void onInitStart() {
        // With no fragment to show, the activity closes itself and skips the transaction.
        if (fragment() == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public boolean isShowTitleBar() {
        // With no fragment, the title bar stays hidden.
        return fragment() != null && fragment.isShowTitleBar();
    }

    @Override
    public boolean isShowTitleBarBack() {
        return fragment() != null && fragment.isShowTitleBarBack();
    }

    @Override
    public String bindTitleBarText() {
        // Falls back to an empty title when there is no fragment.
        return fragment() == null ? "" : fragment.bindTitleBarText();
    }

    @Override
    public void onCustomToolBar(Toolbar toolbar) {
        // The base toolbar setup runs first, so the fragment's changes are applied on top of it.
        super.onCustomToolBar(toolbar);
        if (fragment() != null) {
            fragment.onCustomTitleBar(toolbar);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment is asked first, and only while it is attached; if it returns true, the
        // activity's own key handling is skipped.
        if (fragment() != null && fragment.isAdded() && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
