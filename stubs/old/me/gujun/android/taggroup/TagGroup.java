package me.gujun.android.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the TagGroup fork the code uses: a row of tags, one selected by index, with click listeners. */
public class TagGroup extends LinearLayout {
    /** OnTagClickListener by index. */
    public interface b {
        void onTagClick(int position);
    }

    /** Select listener: position and whether that tag is now checked. */
    public interface c {
        void onTagClick(int position, boolean checked);
    }

    private String[] tags = new String[0];
    private int selected = -1;
    private b clickListener;
    private c selectListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> list) {
        setTags(list.toArray(new String[0]));
    }

    public void setTags(String... list) {
        tags = list;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < list.length; i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(list[i]);
            view.setOnClickListener(v -> b(index));
            addView(view);
        }
    }

    public String[] getTags() {
        return Arrays.copyOf(tags, tags.length);
    }

    /** Selects the tag at position (as a tap on it would) and tells the listeners. */
    public void b(int position) {
        if (position < 0 || position >= tags.length) return;
        selected = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        if (clickListener != null) clickListener.onTagClick(position);
        if (selectListener != null) selectListener.onTagClick(position, true);
    }

    public void setOnTagClickListener(b listener) {
        clickListener = listener;
    }

    public void setOnTagSelectClickListener(c listener) {
        selectListener = listener;
    }
}
