package com.fast.library.Adapter.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the "fast" framework's single-list adapter: rows of T with a layout per view type and a row click listener. */
public abstract class a_2<T> extends RecyclerView.Adapter<b> {
    /** OnItemClickListener. */
    public interface a_3 {
        void onItemClick(View view, int position);
    }

    private final List<T> data = new ArrayList<>();
    private a_3 listener;

    public a_2(RecyclerView recyclerView) {
    }

    public abstract void convert(b holder, T item, int position, int viewType);

    public abstract int getItemLayoutId(int viewType);

    public List<T> getData() {
        return data;
    }

    public void refresh(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(a_3 itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        convert(holder, data.get(position), position, getItemViewType(position));
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }
}
