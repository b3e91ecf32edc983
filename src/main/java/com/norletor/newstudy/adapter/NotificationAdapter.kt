/*
 * Shows notifications with their content text, time and an optional cover image. When img is not
 * blank, the cover is loaded with Coil from a fixed host prefix plus that path, with rounded
 * corners. The background panel then rounds only two corners at 8 dp. Without an image, the cover
 * is hidden and all four panel corners are rounded at 8 dp.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.drawable.DrawableCreator
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemSystemNotificationBinding
import com.norletor.newstudy.vo.Notification
import com.prirelin.common.dip

class NotificationAdapter : BaseQuickAdapter<Notification, NotificationAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemSystemNotificationBinding = ItemSystemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Notification?) {
        item ?: return
        // Visibility and loading use the same isNotBlank test, so an empty or whitespace-only img
        // both hides the cover and skips the request.
        holder.bind.cover.visibility =
            if (item.img.isNotBlank()) View.VISIBLE else View.GONE
        if (item.img.isNotBlank()) {
            holder.bind.cover.load("https://img.app.example/${item.img}") {
                // Passing two radii to Coil's transformation rounds the top-left and top-right
                // corners by 4 dp and leaves the bottom corners square.
                val radius = context.dip(4).toFloat()
                transformations(RoundedCornersTransformation(radius, radius))
            }
            // Only the bottom corners are rounded; the cover sits on top
            holder.bind.bgShape.background = DrawableCreator.Builder()
                .setSolidColor(context.getColor(R.color.bg_f0))
                .setCornersRadius(context.dip(8).toFloat(), context.dip(8).toFloat(), 0f, 0f)
                .build()
        }else{
            // Both branches set the background because holders are recycled. A row that previously
            // showed a cover would otherwise keep the partly rounded shape.
            holder.bind.bgShape.background = DrawableCreator.Builder()
                .setSolidColor(context.getColor(R.color.bg_f0))
                .setCornersRadius(context.dip(8).toFloat())
                .build()
        }
        holder.bind.tvNotification.text = item.content
        holder.bind.tvDate.text = item.time
    }
}
