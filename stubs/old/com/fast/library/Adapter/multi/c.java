package com.fast.library.Adapter.multi;

import android.content.Context;

/**
 * Stand-in for the "fast" framework's item view provider (ItemViewProvider) of the multi-type
 * adapters: its layout, how it binds a row (convert with an e holder for g, an i holder for k)
 * and its row click listeners.
 */
public abstract class c<T> {
    /** OnItemClickListener. */
    public interface a<T> {
        void onItemClick(int position, T item);
    }

    /** OnItemClickListener (second name). */
    public interface a_2<T> extends a<T> {
    }

    /** OnItemLongClickListener. */
    public interface b<T> {
        void onItemLongClick(int position, T item);
    }

    private a<Object> clickListener;
    private b<Object> longClickListener;
    private Context context;

    protected abstract int getItemLayoutId();

    protected void convert(e holder, T item, int position) {
    }

    protected void convert(i holder, T item, int position) {
    }

    /** The layout of item's row (one per provider unless it picks by item). */
    protected int layoutFor(T item) {
        return getItemLayoutId();
    }

    protected void bind(e holder, T item, int position) {
        context = holder.itemView.getContext();
        if (holder instanceof i) convert((i) holder, item, position);
        else convert(holder, item, position);
        holder.itemView.setOnClickListener(clickListener == null ? null : v -> clickListener.onItemClick(position, item));
        holder.itemView.setOnLongClickListener(longClickListener == null ? null : v -> {
            longClickListener.onItemLongClick(position, item);
            return true;
        });
    }

    protected Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(a<?> listener) {
        clickListener = (a<Object>) listener;
    }

    @SuppressWarnings("unchecked")
    public void setOnItemLongClickListener(b<?> listener) {
        longClickListener = (b<Object>) listener;
    }
}
