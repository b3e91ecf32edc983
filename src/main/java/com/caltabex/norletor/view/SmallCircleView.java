/*
 * View that strokes the left or right half of the oval inscribed in its bounds, as chosen by dir.
 * dir comes from a "left" or "right" attribute (any case) or from setLeft/setRight; any other
 * value, including the default 0, draws nothing.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caltabex.norletor.R;
import com.fast.library.utils.s;

/**
 * 左半圆或右半圆描边
 */

public class SmallCircleView extends View {
    public static final int Left = 1;
    public static final int Right = 2;

    /**
     * Public, but writing it directly does not redraw the view; setLeft and setRight call
     * invalidate.
     */
    public int dir = 0;

    private RectF rectF = new RectF();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmallCircleView(Context context) {
        this(context, null);
    }

    public SmallCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(s.c(R.color.line));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // Only index 0 of the styleable is read; unrecognised strings leave dir at 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SamllCircle);
        String dir = ta.getString(0);
        ta.recycle();
        if (dir != null) {
            if ("left".equals(dir.toLowerCase())) {
                this.dir = Left;
            } else if ("right".equals(dir.toLowerCase())) {
                this.dir = Right;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so about half of its 2 px width falls outside
        // the bounds.
        rectF.set(0, 0, getWidth(), getHeight());
        if (dir == Left) {
            // Angles run clockwise from 3 o'clock: starting at 90 (bottom) and sweeping 180 passes
            // through 180 (left) to 270 (top).
            canvas.drawArc(rectF, 90, 180, false, paint);
        } else if (dir == Right) {
            // Starting at 270 (top), the sweep passes 0 (right) and ends at 90 (bottom).
            canvas.drawArc(rectF, 270, 180, false, paint);
        }
    }

    public void setLeft() {
        dir = Left;
        invalidate();
    }

    public void setRight() {
        dir = Right;
        invalidate();
    }

    public void setLineColor(int color) {
        paint.setAntiAlias(true);
        // color goes through s.c, the same way R.color.line does in the constructor.
        paint.setColor(s.c(color));
        invalidate();
    }
}
