package com.fast.library.Adapter.multi;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the "fast" framework's type-keyed provider: each row goes to the registered d whose type getItemType(row) names. */
public abstract class f<T> extends c<T> {
    private final List<d<T>> views = new ArrayList<>();

    public f<T> registerItem(d<T> view) {
        views.add(view);
        return this;
    }

    protected abstract String getItemType(T item);

    private d<T> viewFor(T item) {
        String type = getItemType(item);
        for (d<T> v : views) if (v.getItemType().equals(type)) return v;
        throw new IllegalStateException("no row view for type " + type);
    }

    @Override
    protected int getItemLayoutId() {
        return views.isEmpty() ? 0 : views.get(0).getItemLayoutId();
    }

    @Override
    protected int layoutFor(T item) {
        return viewFor(item).getItemLayoutId();
    }

    @Override
    protected void bind(e holder, T item, int position) {
        super.bind(holder, item, position);
        viewFor(item).bind(holder, item, position);
    }
}
