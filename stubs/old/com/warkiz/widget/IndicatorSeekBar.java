package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for IndicatorSeekBar: a SeekBar between min and max with tick texts (a(String[]) sets them). */
public class IndicatorSeekBar extends SeekBar {
    private int ticks;
    private String[] tickTexts;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(String[] texts) {
        tickTexts = texts;
    }

    public void setTickCount(int count) {
        ticks = count;
    }
}
