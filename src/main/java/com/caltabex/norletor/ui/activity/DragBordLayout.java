/*
 * A FrameLayout that follows one finger after it has moved more than 10 pixels. It repositions
 * itself with layout() and stays between 0,0 and the bounds s.a() and s.b(). setIntercept sets two
 * flags: intercept is returned from onInterceptTouchEvent, so true takes touches away from the
 * children, and transmit gates the dragging in onTouchEvent. With transmit off, no event is
 * consumed.
 */
package com.caltabex.norletor.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.fast.library.utils.s;

public class DragBordLayout extends FrameLayout {
    private float downX;
    private boolean transmit;
    private boolean intercept;
    private int left;
    private float downY;
    private int top;
    /**
     * Cleared on each ACTION_DOWN and set on the first move past the threshold, so after release
     * it tells whether the gesture moved the layout.
     */
    private boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setIntercept(boolean intercept, boolean transmit) {
        this.intercept = intercept;
        this.transmit = transmit;
    }

    public DragBordLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }

    public DragBordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isIntercept() {
        return intercept;
    }

    public boolean isTransmit() {
        return transmit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The FrameLayout handling runs first in every case, and its result is ignored.
        super.onTouchEvent(event);
        if (transmit && event.getAction() != MotionEvent.ACTION_POINTER_DOWN) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isClick = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    // Offsets are measured from the down point in the layout's own coordinates,
                    // and only one axis needs to exceed 10, so 8 across and 11 down is a drag.
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        isClick = true;
                        left = (int) (getLeft() + moveX);
                        int right = left + getMeasuredWidth();

                        top = (int) (getTop() + moveY);
                        int bottom = top + getMeasuredHeight();

                        if (left < 0) {
                            left = 0;
                            right = left + getMeasuredWidth();
                        } else if (right > s.a()) {
                            right = s.a();
                            left = right - getMeasuredWidth();
                        }
                        // The vertical clamp mirrors the horizontal one. With s.b() = 1920, height
                        // 400 and a proposed top of 1600, bottom becomes 1920 and top becomes
                        // 1520.
                        if (top < 0) {
                            top = 0;
                            bottom = top + getMeasuredHeight();
                        } else if (bottom > s.b()) {
                            bottom = s.b();
                            top = bottom - getMeasuredHeight();
                        }
                        layout(left, top, right, bottom);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only a gesture that dragged reports back; a plain tap skips the call and
                    // leaves left and top as they were.
                    if (isClick) {
                        int r = s.a();
                        int b = s.b();
                        int l = r - left - getMeasuredWidth();
                        int t = b - top - getMeasuredHeight();
                        // Passes the clamped left and top, plus the remaining distances to the
                        // s.a() and s.b() bounds, computed just above.
                        s.a(this, left, top, l, t);
                    }
                    setPressed(false);
                    break;

            }
            // Consuming ACTION_DOWN here is what makes the later MOVE and UP events of the gesture
            // reach this layout.
            return true;
        }
        return false;
    }
}
