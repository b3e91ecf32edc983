/*
 * Shows FreeCourse entries as rows with a rounded cover image loaded through Coil, a title and a
 * subtitle.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.LiItemFreeBinding
import com.norletor.newstudy.vo.FreeCourse
import com.prirelin.common.dip

class FreeListAdapter : BaseQuickAdapter<FreeCourse, FreeListAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val bind: LiItemFreeBinding = LiItemFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: FreeCourse?,
    ) {
        /**
         * A null item returns before any view is touched.
         */
        item ?: return
        /**
         * The request URL is a fixed image host followed by coverImg, so coverImg is expected to
         * be a path relative to that host. Each request applies its own corner transformation,
         * with the radius taken from context.dip(8).
         */
        holder.bind.cover.load("https://img.cdn.example/${item.coverImg}") {
            transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
        }
        holder.bind.title.text = item.title
        holder.bind.subtitle.text = item.subTitle
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
