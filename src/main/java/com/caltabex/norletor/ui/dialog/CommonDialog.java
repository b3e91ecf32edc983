/*
 * Base dialog on a_2. onInit binds annotated views with ButterKnife before calling the subclass's
 * onCreate, so bound fields are usable there. onDestroy releases the bindings after the parent's
 * teardown.
 */
package com.caltabex.norletor.ui.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltabex.norletor.R;
import com.fast.library.dialog.a_2;

public abstract class CommonDialog extends a_2 {

    private Unbinder mUnbinder;

    public CommonDialog(Context context) {
        this(context, R.style.XXDialog);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonDialog(Context context, int theme, int displayType) {
        super(context, theme, displayType);
    }

    @Override
    public void onInit() {
        mUnbinder = ButterKnife.bind(this);
        onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onInit ever bound anything.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 视图绑定完成后回调
     */
    public abstract void onCreate();

}
