/*
 * Backs a list of strings with rows inflated from ItemNotchTextBinding. Each view holder keeps its
 * own binding, which is inflated without attaching to the parent so RecyclerView can add the row.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemNotchTextBinding

class NotchFooterAdapter : BaseQuickAdapter<String, NotchFooterAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val bind: ItemNotchTextBinding = ItemNotchTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {

    }

}
