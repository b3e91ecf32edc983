package com.fast.frame.b;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the "fast" frame's default page-state helper: a centred spinner, state image and
 * text put into the host; while loading, empty or failed the host's other children are hidden,
 * showSuccess() shows them again. A tap on the text of an empty or error state calls its retry listener.
 */
public class a_2 implements b {
    protected LinearLayout llRoot;
    protected ProgressBar avLoading;
    protected ImageView ivState;
    protected TextView tvState;
    private ViewGroup host;

    @Override
    public void init(ViewGroup hostView) {
        host = hostView;
        llRoot = new LinearLayout(host.getContext());
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setGravity(Gravity.CENTER);
        avLoading = new ProgressBar(host.getContext());
        ivState = new ImageView(host.getContext());
        tvState = new TextView(host.getContext());
        tvState.setGravity(Gravity.CENTER);
        llRoot.addView(avLoading);
        llRoot.addView(ivState);
        llRoot.addView(tvState);
        host.addView(llRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onCustomUI();
        showSuccess();
    }

    public void onCustomUI() {
    }

    private void state(boolean loading, String text, View.OnClickListener retry) {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child != llRoot) child.setVisibility(View.GONE);
        }
        llRoot.setVisibility(View.VISIBLE);
        avLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        ivState.setVisibility(loading ? View.GONE : View.VISIBLE);
        tvState.setText(text);
        tvState.setOnClickListener(retry);
    }

    @Override
    public void loading() {
        state(true, "", null);
    }

    @Override
    public void showEmpty(String text, View.OnClickListener retry) {
        state(false, text, retry);
    }

    @Override
    public void showError(String text, View.OnClickListener retry) {
        state(false, text, retry);
    }

    @Override
    public void showSuccess() {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            child.setVisibility(child == llRoot ? View.GONE : View.VISIBLE);
        }
    }
}
