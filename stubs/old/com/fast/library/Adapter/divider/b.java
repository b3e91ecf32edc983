package com.fast.library.Adapter.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Stand-in for the "fast" framework's list spacing: a(px) starts it, a(includeEdge) builds it (space between rows, and before the first when includeEdge). */
public class b {
    private final int space;

    private b(int space) {
        this.space = space;
    }

    public static b a(int spacePx) {
        return new b(spacePx);
    }

    public RecyclerView.ItemDecoration a(final boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
                int before = position == 0 ? (includeEdge ? space : 0) : space;
                if (horizontal) out.left = before;
                else out.top = before;
            }
        };
    }
}
