/*
 * TextView that, on every setText, measures its text with its own paint. It switches on an endless
 * single-line marquee when the text is at least as wide as the view, and stops the marquee
 * otherwise.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fast.library.utils.q;

/**
 * @describe 跑马灯
 */

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Width is checked only here, so a later resize does not re-evaluate the marquee.
        startMarqueeIfLong();
    }

    /**
     * 跑马灯
     */
    private void startMarqueeIfLong() {
        if (q.b(getText())){
            TextPaint paint = getPaint();
            paint.setTextSize(getTextSize());
            int measure = (int) paint.measureText(getText().toString());
            // Before the first layout getWidth() is 0, so any measured text reaches the marquee
            // branch.
            if (measure >= getWidth()){
                setSingleLine(true);
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                setMarqueeRepeatLimit(-1);
                // TextView scrolls a marquee only while it is selected or focused; a repeat limit
                // of -1 keeps it running forever.
                setSelected(true);
            }else{
                setSingleLine(true);
                setSelected(false);
                setMarqueeRepeatLimit(0);
            }
        }
    }
}
