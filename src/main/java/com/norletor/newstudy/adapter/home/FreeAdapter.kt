/*
 * Renders each HomeFree row as up to three free-course cards in fixed slots, filled in order from
 * the free list. Each card shows a rounded cover, the title and the subtitle. Tapping a cover
 * navigates to the free play destination and hands over the whole course object as a Parcelable
 * under free_course, rather than an id. Slots two and three are shown or hidden on every bind, so
 * recycled holders do not keep stale cards.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.HomeItemFreeBinding
import com.norletor.newstudy.vo.HomeFree
import com.prirelin.common.dip

class FreeAdapter : BaseQuickAdapter<HomeFree, FreeAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: HomeItemFreeBinding = HomeItemFreeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeFree?) {
        /**
         * A null row leaves the holder untouched.
         */
        item ?: return
        if (item.free.isNotEmpty()) {
            holder.bind.group1.visibility = View.VISIBLE
            holder.bind.cover1.load("https://img.cdn.example/%s".format(item.free[0].coverImg)) {
                // The corner radius is the value of dip(context, 4), using the adapter's context
                // rather than the view's.
                transformations(RoundedCornersTransformation(dip(context,4).toFloat()))
            }
            holder.bind.title1.text = item.free[0].title
            holder.bind.teacher1.text = item.free[0].subTitle

            holder.bind.cover1.setOnClickListener {
                // putParcelable requires the list element to be Parcelable. This listener captures
                // the current item and replaces any listener from an earlier bind of the same
                // holder.
                it.findNavController().navigate(R.id.action_to_free_play, Bundle().apply { putParcelable("free_course", item.free[0]) })
            }
        }
        /**
         * With one course, slot one is filled and slots two and three turn INVISIBLE, keeping
         * their space. Courses after the third are not shown.
         */
        if (item.free.size >= 2) {
            holder.bind.group2.visibility = View.VISIBLE
            holder.bind.cover2.load("https://img.cdn.example/%s".format(item.free[1].coverImg)) {
                transformations(RoundedCornersTransformation(dip(context,4).toFloat()))
            }
            holder.bind.title2.text = item.free[1].title
            holder.bind.teacher2.text = item.free[1].subTitle

            holder.bind.cover2.setOnClickListener {
                it.findNavController().navigate(R.id.action_to_free_play, Bundle().apply { putParcelable("free_course", item.free[1]) })
            }
        } else {
            holder.bind.group2.visibility = View.INVISIBLE
        }
        /**
         * The third card mirrors the second, reading index 2.
         */
        if (item.free.size >= 3) {
            holder.bind.group3.visibility = View.VISIBLE
            holder.bind.cover3.load("https://img.cdn.example/%s".format(item.free[2].coverImg)) {
                transformations(RoundedCornersTransformation(dip(context,4).toFloat()))
            }
            holder.bind.title3.text = item.free[2].title
            holder.bind.teacher3.text = item.free[2].subTitle
            holder.bind.cover3.setOnClickListener {
                it.findNavController().navigate(
                    R.id.action_to_free_play, Bundle().apply { putParcelable("free_course", item.free[2]) }
                )
            }
        } else {
            holder.bind.group3.visibility = View.INVISIBLE
        }

    }
}
