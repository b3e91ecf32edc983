/*
 * Binds one TabMeet per row: a cover with rounded top corners, the title, address, time text and
 * price range. A status label's text and background depend on status.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.TabItemMeetBinding
import com.norletor.newstudy.vo.TabMeet
import com.prirelin.common.dip

class MeetAdapter : BaseQuickAdapter<TabMeet, MeetAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TabMeet?) {
        if (item == null) {
            return
        }
        holder.bind.cover.load("https://img.studio-cdn.example/${item.coverImg}") {
            // round only the top corners
            val dip = context.dip(4)
            // The two arguments fill Coil's top-left and top-right radii, and the bottom two keep
            // their default of 0.
            transformations(RoundedCornersTransformation(dip.toFloat(), dip.toFloat()))
        }
        holder.bind.meetName.text = item.title
        holder.bind.location.text = item.address
        holder.bind.date.text = item.timeInfo
        // The price range is inserted after the ￥ sign as a string, so any range formatting comes
        // from priceRange itself.
        holder.bind.priceRange.text = String.format("￥%s", item.priceRange)
        // Status 1 gets the usable background and status 2 the unable one. Any other value sets
        // nothing, so a recycled holder keeps the label text and background from its previous row.
        when (item.status) {
            1 -> {
                holder.bind.meetStatus.text = "现在报名"
                holder.bind.meetStatus.setBackgroundResource(R.drawable.meet_state_usable)
            }
            2 -> {
                holder.bind.meetStatus.text = "报名已结束"
                holder.bind.meetStatus.setBackgroundResource(R.drawable.meet_state_unable)
            }
        }
    }


    class VH(
            parent: ViewGroup,
            val bind: TabItemMeetBinding = TabItemMeetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    ) : RecyclerView.ViewHolder(bind.root)
}
