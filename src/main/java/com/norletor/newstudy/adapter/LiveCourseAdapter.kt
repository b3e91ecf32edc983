/*
 * Shows each string item as a row whose nested RecyclerView, liveRv, gets a fresh InnerAdapter on
 * every bind. Only whether the item is null matters; its text is never read. VH and the private
 * InnerAdapter.VH each inflate a generated binding for their own row layout.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemLiveCourseBinding
import com.norletor.newstudy.databinding.ItemLiveCourseInnerBinding

class LiveCourseAdapter : BaseQuickAdapter<String, LiveCourseAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null item leaves the holder as it was last bound, so a recycled row keeps its old
        // nested adapter.
        if (item == null) {
            return
        }
        val inner = InnerAdapter()
        holder.bind.liveRv.adapter = inner
    }

    /**
     * Only parent is passed by onCreateViewHolder. The default inflates the row with attachToRoot
     * false, because RecyclerView attaches the view itself.
     */
    class VH(parent: ViewGroup, val bind: ItemLiveCourseBinding = ItemLiveCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
    )
    ) : RecyclerView.ViewHolder(bind.root)

    private class InnerAdapter : BaseQuickAdapter<String, InnerAdapter.VH>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {

        }

        class VH(parent: ViewGroup, val bind: ItemLiveCourseInnerBinding = ItemLiveCourseInnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        ) : RecyclerView.ViewHolder(bind.root)
    }
}
