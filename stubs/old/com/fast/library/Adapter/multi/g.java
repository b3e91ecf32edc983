package com.fast.library.Adapter.multi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the "fast" framework's multi-type adapter: each row is bound by the provider
 * registered for its class (or a superclass); the row's layout is its view type.
 */
public class g<T> extends RecyclerView.Adapter<e> {
    private final List<T> data;
    private final Map<Class<?>, c<?>> providers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public g(List<?> items) {
        data = (List<T>) items;
    }

    public <V> void register(Class<? extends V> type, c<V> provider) {
        providers.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    private c<Object> providerFor(Object item) {
        for (Class<?> t = item.getClass(); t != null; t = t.getSuperclass()) {
            c<?> p = providers.get(t);
            if (p != null) return (c<Object>) p;
        }
        throw new IllegalStateException("no provider for " + item.getClass().getName());
    }

    public List<T> getData() {
        return data;
    }

    public void refresh(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<? extends T> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void changed(int position, T item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        return providerFor(item).layoutFor(item);
    }

    @Override
    public e onCreateViewHolder(ViewGroup parent, int layout) {
        return holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    protected e holder(android.view.View view) {
        return new e(view);
    }

    @Override
    public void onBindViewHolder(e holder, int position) {
        Object item = data.get(position);
        providerFor(item).bind(holder, item, position);
    }
}
