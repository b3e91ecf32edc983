/*
 * Renders each item, which is a whole list of HomeManager entries, as one row holding a nested
 * RecyclerView. Binding a row hands its list to an ItemAdapter kept on that nested view.
 * ItemAdapter then inflates one cell per entry, showing a cover image loaded through Coil, the
 * course name, the study count and the progress. Data therefore flows from the outer bind to
 * submitList and then to each inner bind.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.HomeItemMangerBinding
import com.norletor.newstudy.databinding.HomeItemMangerItemBinding
import com.norletor.newstudy.vo.HomeManager
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.dip

class MangerAdapter : BaseQuickAdapter<List<HomeManager>, MangerAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: List<HomeManager>?) {
        // A null list returns early, so the row keeps whatever it was last bound with.
        item ?: return
        holder.bind.managerRv.apply {
            // A recycled holder already carries an ItemAdapter, so it is reused; only the first
            // bind of a holder creates one and attaches it.
            val rowAdapter = adapter as? ItemAdapter ?: ItemAdapter().also { adapter = it }
            // submitList replaces the nested list with this row's entries.
            rowAdapter.submitList(item)
            addSpaceDivider(8, 0, 8, 0)
        }

    }

    class VH(
        parent: ViewGroup,
        val bind: HomeItemMangerBinding = HomeItemMangerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    class ItemAdapter : BaseQuickAdapter<HomeManager, ItemAdapter.InnerVH>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): InnerVH {
            return InnerVH(parent)
        }

        override fun onBindViewHolder(holder: InnerVH, position: Int, item: HomeManager?) {
            item ?: return
            holder.bind.cover.load(
                "https://img.example/${item.coverImg}"
            ) {
                // The corner radius is context.dip(8), converted to a float for Coil's
                // transformation.
                transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
            }
            holder.bind.title.text = item.courseName
            holder.bind.count.text = "${item.studyNum}人参与学习"
            // progress is multiplied by 100 and printed with toString, so no rounding or
            // formatting happens before the percent sign.
            holder.bind.statistics.text = "学习进度：${(item.progress * 100).toString()}%"
        }

        class InnerVH(
            parent: ViewGroup,
            val bind: HomeItemMangerItemBinding = HomeItemMangerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : RecyclerView.ViewHolder(bind.root)
    }
}
