package com.fast.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the "fast" framework's base Dialog: its layout from setDialogView(), onInit() once shown, onDestroy() when it stops. */
public abstract class a_2 extends Dialog {
    public a_2(Context context, int theme) {
        super(context, theme);
    }

    public a_2(Context context, int theme, int displayType) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setDialogView());
        onInit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onDestroy();
    }

    public abstract int setDialogView();

    public abstract void onInit();

    public void onDestroy() {
    }
}
