/*
 * A draggable TXCloudVideoView that moves with one finger once the finger has moved more than 10
 * pixels. It uses layout() to place itself and keeps within 0,0 and s.a() by s.b(). Dragging
 * happens only while transmit is set. The intercept flag alone decides whether touches are taken
 * from child views. When a dragged gesture ends, the position is passed on to s.a(this, ...).
 */
package com.caltabex.norletor.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fast.library.utils.s;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DragLocalLiveView extends TXCloudVideoView {
    private float downY;
    private int top, left;
    private float downX;
    private boolean transmit;
    private boolean intercept;
    private boolean isClick;

    /**
     * Both flags start false, so until this is called the view neither takes touches from children
     * nor drags.
     */
    public void setIntercept(boolean intercept, boolean transmit) {
        this.intercept = intercept;
        this.transmit = transmit;
    }

    public boolean isClick() {
        return isClick;
    }

    public DragLocalLiveView(Context context) {
        super(context);
    }

    public DragLocalLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // With transmit off, every case is skipped and the method returns false, leaving the event
        // unconsumed.
        if (transmit && event.getAction() != MotionEvent.ACTION_POINTER_DOWN) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isClick = false;
                    // The down point is view-relative and stays fixed for the whole gesture, and
                    // each move is measured against it.
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;

                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        isClick = true;
                        // The cast truncates, so a current left of 100 plus an offset of 12.7
                        // gives 112.
                        left = (int) (getLeft() + moveX);
                        int right = left + getMeasuredWidth();

                        top = (int) (getTop() + moveY);
                        int bottom = top + getMeasuredHeight();

                        // The checks are if/else-if, so when left is below 0 the right-edge check
                        // does not run for that move.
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
                        int l = r - left - getMeasuredWidth();
                        int t = b - top - getMeasuredHeight();
                        s.a(this, left, top, l, t);
                    }
                    // The pressed state is cleared on both UP and CANCEL, whether or not the view
                    // moved.
                    setPressed(false);
                    break;
            }
            return true;
        }
        return false;
    }

}
