/*
 * Binds LatestLearn items into recent-study rows. Each bind loads the cover through Coil with
 * rounded corners and sets the title. It also shows learned versus total lessons both as text and
 * on a progress bar.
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
import com.norletor.newstudy.databinding.HomeItemLatestLearnBinding
import com.norletor.newstudy.vo.LatestLearn
import com.prirelin.common.dip

class LatestLearnAdapter : BaseQuickAdapter<LatestLearn, LatestLearnAdapter.VH>() {

    class VH(parent: ViewGroup, val bind: HomeItemLatestLearnBinding = HomeItemLatestLearnBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * A null item leaves the recycled views unchanged.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: LatestLearn?) {
        item?.let {
            // The cover URL is a fixed prefix with coverImg appended, with a corner radius of
            // dip(8).
            holder.bind.cover.let { i ->
                val request = ImageRequest.Builder(i.context)
                    .data(String.format("https://img.study-media.example/%s", item.coverImg))
                    .target(i)
                    .transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
                    .build()
                Coil.imageLoader(i.context).enqueue(request)
            }
            holder.bind.title.text = it.title
            // With learnCount 3 and totalCount 10, both numbers fill the format in that order:
            // "已学习3节课/共10节课".
            holder.bind.count.text = String.format("已学习%d节课/共%d节课", it.learnCount, it.totalCount)
            // max is set before progress so that the new value is not clamped against a smaller
            // max left from a previous row. With 3 of 10, the bar shows 30%.
            holder.bind.progress.max = it.totalCount
            holder.bind.progress.progress = it.learnCount
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
