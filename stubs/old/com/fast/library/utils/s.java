package com.fast.library.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the "fast" framework's resource/screen helper. */
public class s {
    private static Context c() {
        return com.fast.library.a_2.a();
    }

    /** dp to px. */
    public static int a(float dp) {
        return (int) (dp * c().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in px. */
    public static int a() {
        return c().getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int b() {
        return c().getResources().getDisplayMetrics().heightPixels;
    }

    public static String[] a(int arrayRes) {
        return c().getResources().getStringArray(arrayRes);
    }

    public static View a(int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attach);
    }

    public static View d(int layout) {
        return LayoutInflater.from(c()).inflate(layout, null);
    }

    public static String b(int stringRes) {
        return c().getString(stringRes);
    }

    public static int c(int colorRes) {
        return ContextCompat.getColor(c(), colorRes);
    }

    /** Sets a view's width and height in px. */
    public static void a(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Sets a view's height in px. */
    public static void a(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Sets a view's margins in px. */
    public static void a(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }
}
