package com.fast.library.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Stand-in for the "fast" framework's drawable builders: a() a rounded shape (c radius, a colour, b pressed colour), b() a normal/pressed state list. */
public class a_2 {
    public static b a() {
        return new b();
    }

    public static a_3 b() {
        return new a_3();
    }

    public static class b {
        private int radius;
        private int color;
        private Integer pressed;

        public b c(int radiusPx) {
            radius = radiusPx;
            return this;
        }

        public b a(int normalColor) {
            color = normalColor;
            return this;
        }

        public b b(int pressedColor) {
            pressed = pressedColor;
            return this;
        }

        private GradientDrawable shape(int c) {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(radius);
            d.setColor(c);
            return d;
        }

        public Drawable a() {
            if (pressed == null) return shape(color);
            StateListDrawable list = new StateListDrawable();
            list.addState(new int[]{android.R.attr.state_pressed}, shape(pressed));
            list.addState(new int[0], shape(color));
            return list;
        }
    }

    public static class a_3 {
        private Drawable normal;
        private Drawable pressed;

        public a_3 a(Drawable d) {
            normal = d;
            return this;
        }

        public a_3 c(Drawable d) {
            pressed = d;
            return this;
        }

        public Drawable a() {
            StateListDrawable list = new StateListDrawable();
            if (pressed != null) list.addState(new int[]{android.R.attr.state_pressed}, pressed);
            if (normal != null) list.addState(new int[0], normal);
            return list;
        }
    }
}
