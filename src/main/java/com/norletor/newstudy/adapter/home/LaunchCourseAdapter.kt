/*
 * Renders HomeLatest rows that each hold a nested horizontal list of LatestCourse cards. On every
 * bind, the outer adapter creates a private ItemAdapter, submits the row's latestCourse list, adds
 * spacing and wires item clicks. A click is forwarded to the single listener stored through
 * setMyChildItemClick. The listener is read at click time, so it may be set before or after rows
 * are bound.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.HomeItemLaunchCourseBinding
import com.norletor.newstudy.databinding.HomeItemLaunchItemBinding
import com.norletor.newstudy.vo.HomeLatest
import com.norletor.newstudy.vo.LatestCourse
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.dip

class LaunchCourseAdapter : BaseQuickAdapter<HomeLatest, LaunchCourseAdapter.VH>() {

    /**
     * Null until setMyChildItemClick is called, and clicks are ignored while it stays null.
     */
    private var mListener: ((LatestCourse) -> Unit)? = null

    /**
     * Replaces any earlier listener, and rows already bound use the new one on their next click.
     */
    fun setMyChildItemClick(listener: (LatestCourse) -> Unit) {
        mListener = listener
    }

    /**
     * Private inner list adapter. It does not know the outer listener, and clicks reach it only
     * through the listener set in the outer bind.
     */
    private class ItemAdapter : BaseQuickAdapter<LatestCourse, ItemAdapter.InnerVH>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): InnerVH {
            return InnerVH(parent)
        }

        override fun onBindViewHolder(holder: InnerVH, position: Int, item: LatestCourse?) {
            item?.let {
                holder.bind.cover.let { i ->
                    val request = ImageRequest.Builder(i.context)
                        .data(String.format("https://img.study-media.example/%s", item.coverImg))
                        .target(i)
                        .transformations(RoundedCornersTransformation(context.dip(4).toFloat()))
                        .build()
                    Coil.imageLoader(i.context).enqueue(request)
                }
                holder.bind.title.text = item.title
                holder.bind.master.text = item.expertName
            }
        }

        class InnerVH(parent: ViewGroup, val bind: HomeItemLaunchItemBinding = HomeItemLaunchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(bind.root)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeLatest?) {
        item?.let {
            // A fresh inner adapter per bind means a recycled holder never shows courses from its
            // previous HomeLatest.
            val inner = ItemAdapter()
            holder.bind.launchRv.adapter = inner
            inner.submitList(item.latestCourse)

            holder.bind.launchRv.addSpaceDivider(left = 8, right = 8)

            // getItem can return null for a position outside the list, in which case nothing is
            // forwarded.
            inner.setOnItemClickListener { _, _, i ->
                inner.getItem(i)?.let {
                    mListener?.invoke(it)
                }
            }
        }
    }

    class VH(parent: ViewGroup, val bind: HomeItemLaunchCourseBinding = HomeItemLaunchCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(bind.root)

}
