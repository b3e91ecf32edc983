/*
 * Lists Meet search results with a cover image, title, address and time, all copied directly from
 * the item without formatting. The cover comes from a fixed host plus coverImg, and Coil draws it
 * with rounded corners.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemSearchMeetBinding
import com.norletor.newstudy.vo.Meet
import com.prirelin.common.dip

class SearchMeetAdapter : BaseQuickAdapter<Meet, SearchMeetAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemSearchMeetBinding = ItemSearchMeetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Meet?) {
        item ?: return
        holder.bind.meetCover.load("https://img.cdn-host.example/${item.coverImg}") {
            // Coil's parameters are top-left, top-right, bottom-left and bottom-right, with zero
            // defaults. So only the top two corners get the dip(4) radius, and the bottom corners
            // stay square.
            transformations(
                RoundedCornersTransformation(
                    context.dip(4).toFloat(),
                    context.dip(4).toFloat()
                )
            )
        }

        holder.bind.meetName.text = item.title
        holder.bind.meetLocation.text = item.address
        holder.bind.meetDate.text = item.time
    }
}
