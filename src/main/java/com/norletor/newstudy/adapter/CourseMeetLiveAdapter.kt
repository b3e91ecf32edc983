/*
 * Lists LiveItem entries with the same TabLiveItemBinding row as CourseLiveAdapter, binding only
 * each item's title.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.TabLiveItemBinding
import com.norletor.newstudy.vo.LiveItem

class CourseMeetLiveAdapter : BaseQuickAdapter<LiveItem, CourseMeetLiveAdapter.VH>() {
    /**
     * Inflation happens in the default argument using the parent's context; the view is not
     * attached to the parent, because RecyclerView adds it when the row is laid out.
     */
    class VH(
        parent: ViewGroup,
        val bind: TabLiveItemBinding = TabLiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: LiveItem?
    ) {
        item ?: return
        holder.bind.tvTitle.text = item.title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
