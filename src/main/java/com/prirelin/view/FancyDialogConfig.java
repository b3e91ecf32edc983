package com.prirelin.view;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Settings of a FancyDialog. A bean with getters and setters, so Kotlin callers may write either
 * {@code width = x} or {@code setWidth(x)}. Sizes are in px.
 */
public class FancyDialogConfig<T extends ViewBinding> {
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean canCancelOutside = true;
    private boolean bottomMode = false;
    private Function2<? super T, ? super DialogFragment, Unit> init;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    /** When false, neither an outside tap nor back closes the dialog. */
    public boolean getCanCancelOutside() { return canCancelOutside; }

    public void setCanCancelOutside(boolean canCancelOutside) { this.canCancelOutside = canCancelOutside; }

    /** When true, the dialog spans the screen width at the bottom. */
    public boolean getBottomMode() { return bottomMode; }

    public void setBottomMode(boolean bottomMode) { this.bottomMode = bottomMode; }

    public Function2<? super T, ? super DialogFragment, Unit> getInit() { return init; }

    /** Runs each time the dialog's view is created, with the binding and the dialog. */
    public void init(Function2<? super T, ? super DialogFragment, Unit> init) { this.init = init; }
}
