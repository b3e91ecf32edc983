package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the cncoderx WheelView picker: holds entries and a current index, shows the current one. */
public class WheelView extends TextView {
    public interface OnWheelChangedListener {
        void onChanged(WheelView view, int oldIndex, int newIndex);
    }

    private final List<CharSequence> entries = new ArrayList<>();
    private int index;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<? extends CharSequence> list) {
        entries.clear();
        if (list != null) entries.addAll(list);
        index = 0;
        setText(getCurrentItem());
    }

    public int getCurrentIndex() {
        return index;
    }

    public CharSequence getCurrentItem() {
        return index < entries.size() ? entries.get(index) : "";
    }

    /**
     * Unlike the library's wheel, which the user scrolls by touch, this view takes no touch input,
     * so only this call moves the index and fires the listener.
     */
    public void setCurrentIndex(int newIndex) {
        if (newIndex < 0 || newIndex >= entries.size() || newIndex == index) return;
        int old = index;
        index = newIndex;
        setText(getCurrentItem());
        if (listener != null) listener.onChanged(this, old, newIndex);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
