package com.fast.library.Adapter.multi;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Stand-in for the "fast" framework's multi-type view holder: find views, set text, show (d), hide (e), make invisible (f). */
public class e extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public e(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public e a(int id, CharSequence text) {
        TextView v = a(id);
        v.setText(text == null ? "" : text);
        return this;
    }

    public e a(int id, int drawableRes) {
        ImageView v = a(id);
        v.setImageResource(drawableRes);
        return this;
    }

    /** Shown when show is true, else GONE. */
    public e a(int id, boolean show) {
        a(id).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public e a(int id, View.OnClickListener listener) {
        a(id).setOnClickListener(listener);
        return this;
    }

    public TextView b(int id) {
        return a(id);
    }

    public ImageView c(int id) {
        return a(id);
    }

    public void d(int id) {
        a(id).setVisibility(View.VISIBLE);
    }

    public void e(int id) {
        a(id).setVisibility(View.GONE);
    }

    public void f(int id) {
        a(id).setVisibility(View.INVISIBLE);
    }
}
