package com.fast.library.Adapter.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** Stand-in for the view holder of the "fast" framework's single-list adapter: a(id) a view, b(id) a typed view. */
public class b extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public b(View itemView) {
        super(itemView);
    }

    public View a(int id) {
        return b(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T b(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
