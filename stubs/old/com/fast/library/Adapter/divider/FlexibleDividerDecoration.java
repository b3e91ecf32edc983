package com.fast.library.Adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the "fast" framework's flexible list divider: a line of a colour and size between
 * rows (below each row, or right of it when vertical), with margins, the last one optional, and
 * rows a visibility provider hides it for. Built by the builders of c, d and j.
 */
public class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /** VisibilityProvider. */
    public interface f {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    final Paint paint = new Paint();
    final boolean vertical;
    int size = 1, marginStart, marginEnd;
    boolean showLast;
    f visibility;

    FlexibleDividerDecoration(boolean vertical) {
        this.vertical = vertical;
    }

    private boolean hidden(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!showLast && adapter != null && position == adapter.getItemCount() - 1) return true;
        return visibility != null && visibility.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || hidden(position, parent)) return;
        if (vertical) out.right = size;
        else out.bottom = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || hidden(position, parent)) continue;
            if (vertical) c.drawRect(child.getRight(), child.getTop() + marginStart, child.getRight() + size, child.getBottom() - marginEnd, paint);
            else c.drawRect(child.getLeft() + marginStart, child.getBottom(), child.getRight() - marginEnd, child.getBottom() + size, paint);
        }
    }

    /** The builder calls of every divider: b(colorRes), d(sizeRes), b(startRes, endRes), a(startPx, endPx), e(marginRes), a() last divider too, a(f), c() build. */
    public static class Builder<B extends Builder<B, D>, D extends FlexibleDividerDecoration> {
        final Context context;
        final D decoration;

        Builder(Context context, D decoration) {
            this.context = context;
            this.decoration = decoration;
            decoration.paint.setColor(0xffe5e5e5);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B b(int colorRes) {
            decoration.paint.setColor(ContextCompat.getColor(context, colorRes));
            return self();
        }

        public B d(int sizeRes) {
            decoration.size = context.getResources().getDimensionPixelSize(sizeRes);
            return self();
        }

        public B b(int startRes, int endRes) {
            return a(context.getResources().getDimensionPixelSize(startRes), context.getResources().getDimensionPixelSize(endRes));
        }

        public B a(int startPx, int endPx) {
            decoration.marginStart = startPx;
            decoration.marginEnd = endPx;
            return self();
        }

        public B e(int marginRes) {
            return b(marginRes, marginRes);
        }

        public B a() {
            decoration.showLast = true;
            return self();
        }

        public B a(f provider) {
            decoration.visibility = provider;
            return self();
        }

        public D c() {
            return decoration;
        }
    }
}
