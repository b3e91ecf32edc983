/*
 * Base dialog on a_2 with the same binding lifecycle: onInit binds views with ButterKnife and then
 * calls the subclass's onCreate, and onDestroy unbinds them. It also adds toast helpers that pass
 * a message text or a string resource id to e.a().a.
 */
package com.caltabex.norletor.ui.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltabex.norletor.R;
import com.fast.library.dialog.a_2;
import com.fast.library.ui.e;

public abstract class DialogCommon extends a_2 {

    private Unbinder mUnbinder;

    public DialogCommon(Context context) {
        this(context, R.style.XXDialog);
    }

    public DialogCommon(Context context, int theme) {
        super(context, theme);
    }

    public DialogCommon(Context context, int theme, int displayType) {
        super(context, theme, displayType);
    }

    @Override
    public void onInit() {
        // Binding must come first, or the annotated fields would still be null inside onCreate.
        mUnbinder = ButterKnife.bind(this);
        onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unbinding if onInit never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 视图绑定完成后回调
     */
    public abstract void onCreate();

    /**
     * 消息提醒
     */
    public void toast(final String msg) {
        e.a().a(msg);
    }

    public void toast(int resId) {
        e.a().a(resId);
    }
}
