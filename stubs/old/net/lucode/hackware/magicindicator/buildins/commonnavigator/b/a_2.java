package net.lucode.hackware.magicindicator.buildins.commonnavigator.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c;

/**
 * Stand-in for LinePagerIndicator: a line at the bottom under the selected tab; mode 2 (exact)
 * draws it lineWidth wide and centred, other modes as wide as the tab.
 */
public class a_2 extends View implements c {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private int position;
    private int count;

    public a_2(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float height) {
        lineHeight = height;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(int selected, int tabCount) {
        position = selected;
        count = tabCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        // Each tab is taken as an equal share of the width, which holds only in adjust mode;
        // LinePagerIndicator uses each title's real bounds.
        float tab = getWidth() / (float) count;
        float width = mode == 2 ? lineWidth : tab;
        float left = position * tab + (tab - width) / 2;
        canvas.drawRect(left, getHeight() - lineHeight, left + width, getHeight(), paint);
    }
}
