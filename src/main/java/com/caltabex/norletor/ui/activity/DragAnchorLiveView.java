/*
 * A TXCloudVideoView that one finger can drag, kept inside the rectangle from 0,0 to s.a() by
 * s.b(). setIntercept sets two switches. intercept is what onInterceptTouchEvent returns, so true
 * takes touches away from child views. transmit decides whether onTouchEvent moves the view and
 * consumes the event. A drag starts only once the finger is more than 10 pixels from where it went
 * down, and isClick then reads true until the next down. On release after a drag, the final
 * position goes to s.a(this, ...).
 */
package com.caltabex.norletor.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fast.library.utils.s;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DragAnchorLiveView extends TXCloudVideoView {
    private float downY;
    private float downX;
    private int top, left;
    private boolean isClick;
    private boolean transmit;
    private boolean intercept;


    public boolean isClick() {
        return isClick;
    }

    public DragAnchorLiveView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }

    public void setIntercept(boolean intercept, boolean transmit) {
        this.intercept = intercept;
        this.transmit = transmit;
    }

    public DragAnchorLiveView(Context context, AttributeSet attrs) {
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
        // The parent handler runs for every event, even when transmit is false and this method
        // returns false.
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
                    // A move counts when either axis passes 10 px, so a shift of 4 across and 12
                    // down already drags the view.
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        isClick = true;
                        // The new left is the current left plus the offset, so left 100 with moveX
                        // 15 gives 115, and the cast drops any fraction.
                        left = (int) (getLeft() + moveX);
                        int right = left + getMeasuredWidth();

                        top = (int) (getTop() + moveY);
                        int bottom = top + getMeasuredHeight();

                        // The horizontal clamp pins left to 0, or pulls right back to s.a() and
                        // shifts left by the width. With s.a() = 1080, width 300 and a proposed
                        // left of 900, right becomes 1080 and left becomes 780.
                        if (left < 0) {
                            left = 0;
                            right = left + getMeasuredWidth();
                        } else if (right > s.a()) {
                            right = s.a();
                            left = right - getMeasuredWidth();
                        }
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
                    if (isClick) {
                        int r = s.a();
                        int b = s.b();
                        // l and t are the gaps to the right and bottom bounds, taken from the
                        // clamped fields. With s.a() = 1080, left 780 and width 300, l is 0.
                        int l = r - left - getMeasuredWidth();
                        int t = b - top - getMeasuredHeight();
                        s.a(this, left, top, l, t);
                    }
                    setPressed(false);
                    break;

            }
            // Returning true for ACTION_DOWN keeps the gesture's later MOVE and UP events coming
            // to this view.
            return true;
        }
        return false;
    }
}
