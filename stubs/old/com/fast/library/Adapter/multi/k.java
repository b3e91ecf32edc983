package com.fast.library.Adapter.multi;

import android.view.View;

import java.util.List;

/** Stand-in for the "fast" framework's second multi adapter: g with i holders; a() the rows, a(i, row) set, a(type, provider) register, b(list) refresh. */
public class k<T> extends g<T> {
    public k(List<?> items) {
        super(items);
    }

    @Override
    protected e holder(View view) {
        return new i(view);
    }

    public List<T> a() {
        return getData();
    }

    public void a(int position, T item) {
        changed(position, item);
    }

    public <V> void a(Class<? extends V> type, c<V> provider) {
        register(type, provider);
    }

    public void b(List<? extends T> list) {
        refresh(list);
    }
}
