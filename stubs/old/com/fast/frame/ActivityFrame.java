package com.fast.frame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fast.library.ui.c;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Stand-in for the "fast" frame's base activity: the layout of its @c annotation (or
 * getRootViewResID(), else createContentView()) under an optional toolbar (title, back arrow that
 * finishes; mToolbarHelper.d() is the bar), then getIntentData(intent) and onInitStart(); a loading
 * dialog, toasts, starting activities and the status bar through ImmersionBar.
 */
public abstract class ActivityFrame extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    protected final ToolbarHelper mToolbarHelper = new ToolbarHelper();
    private Toolbar toolbar;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c layout = getClass().getAnnotation(c.class);
        int id = layout != null ? layout.a() : getRootViewResID();
        View content = id == 0 ? createContentView() : getLayoutInflater().inflate(id, null);
        if (isShowTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            toolbar = new Toolbar(this);
            toolbar.setTitle(bindTitleBarText());
            if (isShowTitleBarBack()) {
                // The back arrow is a fixed platform drawable, and its click only calls
                // onBackPressed.
                toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
            root.addView(toolbar, new LinearLayout.LayoutParams(-1, -2));
            root.addView(content, new LinearLayout.LayoutParams(-1, -1));
            setContentView(root);
            onCustomToolBar(toolbar);
        } else {
            setContentView(content);
        }
        if (isImmersionBarEnabled()) initImmersionBar();
        getIntentData(getIntent());
        onInitStart();
    }

    protected int getRootViewResID() {
        return 0;
    }

    /** The content of a screen that names no layout. */
    protected View createContentView() {
        return new LinearLayout(this);
    }

    public abstract void onInitStart();

    public void getIntentData(Intent intent) {
    }

    public boolean isShowTitleBar() {
        return true;
    }

    public boolean isShowTitleBarBack() {
        return true;
    }

    public String bindTitleBarText() {
        return "";
    }

    public void setTitleBarText(String text) {
        if (toolbar != null) toolbar.setTitle(text);
    }

    public void onCustomToolBar(Toolbar toolbar) {
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public void initImmersionBar() {
        // Every screen gets dark status-bar text here, and nothing in this stub offers a
        // per-screen colour or font.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        mImmersionBar.init();
    }

    /** The screen's title bar: d() is its view (null without one). */
    public class ToolbarHelper {
        public View d() {
            return toolbar;
        }
    }

    public ActivityFrame getActivity() {
        return this;
    }

    /** Tags this screen's HTTP calls so that they can be cancelled together. */
    public String getHttpTaskKey() {
        // This stub only builds the key: it runs no HTTP work, so nothing is tagged or cancelled
        // by it.
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        showLoading(null, cancelable);
    }

    public void showLoading(String text) {
        showLoading(text, true);
    }

    private void showLoading(String text, boolean cancelable) {
        if (isFinishing()) return;
        if (loading == null) loading = new ProgressDialog(this);
        loading.setMessage(text);
        loading.setCancelable(cancelable);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void shortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void shortToast(int resId) {
        shortToast(getString(resId));
    }

    public void showActivity(Class<?> target) {
        showActivity(target, null);
    }

    public void showActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /** Starts target and finishes this screen. */
    public void skipActivity(Class<?> target) {
        skipActivity(target, null);
    }

    public void skipActivity(Class<?> target, Bundle extras) {
        showActivity(target, extras);
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (mImmersionBar != null) mImmersionBar.destroy();
        super.onDestroy();
    }
}
