package com.fast.frame.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for NiceDialog's base DialogFragment: its layout with the convert listener applied;
 * a(dim) background dim, a(bottom) shown at the bottom, b(cancel) closed by a tap outside,
 * a(style) window animation, a(manager) shows it.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private float dim = 0.5f;
    private boolean bottom;
    private boolean outCancel = true;
    private int animStyle;

    protected abstract int intLayoutId();

    protected abstract void convertView(a_2 holder, BaseNiceDialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new a_2(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dim;
        if (bottom) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // When no style is set, a bottom dialog in this stub keeps the window's own animation,
        // while NiceDialog gives bottom dialogs a default animation.
        if (animStyle != 0) lp.windowAnimations = animStyle;
        window.setAttributes(lp);
    }

    public BaseNiceDialog a(float dimAmount) {
        dim = dimAmount;
        return this;
    }

    public BaseNiceDialog a(boolean showBottom) {
        bottom = showBottom;
        return this;
    }

    public BaseNiceDialog b(boolean cancelOutside) {
        outCancel = cancelOutside;
        return this;
    }

    public BaseNiceDialog a(int style) {
        animStyle = style;
        return this;
    }

    public BaseNiceDialog a(FragmentManager manager) {
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
