package com.caltabex.norletor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's own activities: ButterKnife binds the views (the _ViewBinding) once the
 * content is set.
 */
public abstract class ActivityCommon extends ActivityBase {

    private Unbinder unbinder;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
