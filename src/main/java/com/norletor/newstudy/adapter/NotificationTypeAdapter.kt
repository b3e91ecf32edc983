/*
 * Binds NotificationType items into list rows. VH inflates ItemNotificationTypeBinding once per
 * holder, and onBindViewHolder copies the name, time and content, then picks an icon and an unread
 * marker from groupType and hasUnRead. Only a hasUnRead value of exactly 1 counts as unread.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemNotificationTypeBinding
import com.norletor.newstudy.vo.NotificationType

class NotificationTypeAdapter :
    BaseQuickAdapter<NotificationType, NotificationTypeAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: NotificationType?) {
        // A null item returns early, so the holder keeps whatever texts and icon it showed from an
        // earlier bind.
        item ?: return
        holder.bind.apply {
            tvName.text = item.name
            tvTime.text = item.time
            tvContent.text = item.content
            // Each groupType from 1 to 4 has a plain icon and a _sel variant used when hasUnRead
            // is 1; for example, groupType 3 with hasUnRead 0 loads ic_notification_buy. Any other
            // groupType issues no load, so ivIc keeps the image it already had.
            if (item.groupType == 1 && item.hasUnRead == 1) {
                ivIc.load(R.drawable.ic_notification_system_sel)
            } else if (item.groupType == 1 && item.hasUnRead != 1) {
                ivIc.load(R.drawable.ic_notification_system)
            } else if (item.groupType == 2 && item.hasUnRead == 1) {
                ivIc.load(R.drawable.ic_notification_new_sel)
            } else if (item.groupType == 2 && item.hasUnRead != 1) {
                ivIc.load(R.drawable.ic_notification_new)
            } else if (item.groupType == 3 && item.hasUnRead == 1) {
                ivIc.load(R.drawable.ic_notification_buy_sel)
            } else if (item.groupType == 3 && item.hasUnRead != 1) {
                ivIc.load(R.drawable.ic_notification_buy)
            } else if (item.groupType == 4 && item.hasUnRead == 1) {
                ivIc.load(R.drawable.ic_notification_moments_sel)
            } else if (item.groupType == 4 && item.hasUnRead != 1) {
                ivIc.load(R.drawable.ic_notification_moments)
            }

            // INVISIBLE rather than GONE keeps the marker's space in the layout, so rows line up
            // the same whether read or unread.
            if (item.hasUnRead == 1) {
                icStatusSystem.visibility = View.VISIBLE
            } else {
                icStatusSystem.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The binding is built in a default constructor argument from the parent's context and is not
     * attached, because RecyclerView attaches the root view itself.
     */
    class VH(
        parent: ViewGroup,
        val bind: ItemNotificationTypeBinding = ItemNotificationTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(bind.root)
}
