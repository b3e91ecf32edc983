/*
 * Starts with one element already in its list, so it renders a single row of the ItemEmptyBinding
 * layout until that list changes. Binding does nothing, because the row needs no data.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemEmptyBinding

class EmptyAdapter : BaseQuickAdapter<String, EmptyAdapter.VH>() {
    init {
        // This one element is what makes the row count one; onBindViewHolder never reads its
        // value.
        add("")
    }
    class VH(
        parent: ViewGroup,
        val bind: ItemEmptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?,
    ) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
