/*
 * Shows each search-history keyword string as one row, inflating the row binding once per holder
 * and only setting its text on bind.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemSearchHistoryKeyBinding

class HistoryAdapter: BaseQuickAdapter<String, HistoryAdapter.VH>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null item leaves the row's text as it was from its last bind.
        item?.apply {
            holder.bind.keyword.setText(item)
        }
    }

    class VH(parent: ViewGroup,
             val bind:ItemSearchHistoryKeyBinding= ItemSearchHistoryKeyBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root)
}
