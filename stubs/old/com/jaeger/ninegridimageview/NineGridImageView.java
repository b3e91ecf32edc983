package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for NineGridImageView: lays up to nine images out in a three-column grid through its adapter. */
public class NineGridImageView<T> extends ViewGroup {
    private static final int COLUMNS = 3;
    private d<T> adapter;
    private List<T> images = new ArrayList<>();

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(d<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        images = list == null ? new ArrayList<T>() : new ArrayList<>(list.subList(0, Math.min(9, list.size())));
        for (int i = 0; i < images.size() && adapter != null; i++) {
            final int index = i;
            ImageView view = adapter.generateImageView(getContext());
            view.setOnClickListener(v -> adapter.onItemImageClick(getContext(), (ImageView) v, index, images));
            addView(view);
            adapter.onDisplayImage(getContext(), view, images.get(i));
        }
        setVisibility(images.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // Cells are square, a third of the width, with no gap, unlike the real view, which reads
        // its gap and single-image size from attributes. E.g. width 300 with four images gives
        // 100-pixel cells in two rows, 200 high.
        int cell = width / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cell);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % COLUMNS) * cell, y = (i / COLUMNS) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
