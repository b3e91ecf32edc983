/*
 * Binds coupons into list cells, copying four text fields straight from the Coupon. useStatus
 * switches each cell between an available look and an unavailable look. Each holder saves the
 * price text's original colors when it is created, so recycled holders can move back and forth
 * between red and the default colors.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.LiItemMyGiftBinding
import com.norletor.newstudy.vo.Coupon

class MyGiftAdapter : BaseQuickAdapter<Coupon, MyGiftAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Coupon?) {
        item ?: return
        holder.bind.tvPrice.text = item.name
        holder.bind.tvName.text = item.typeName
        holder.bind.tvCondition.text = item.condition
        holder.bind.tvDescription.text = item.scopeName
        // Only useStatus 1 counts as available; 0, 2 or any other value shows the unavailable
        // overlay.
        if (item.useStatus == 1) {
            holder.bind.tvPrice.setTextColor(context.getColor(R.color.radio_red))
            // INVISIBLE hides the overlay but keeps its layout space.
            holder.bind.bgUnavailable.visibility = View.INVISIBLE
        } else {
            holder.bind.tvPrice.setTextColor(holder.defaultPriceColors)
            holder.bind.bgUnavailable.visibility = View.VISIBLE
        }
    }

    class VH(
        parent: ViewGroup,
        val bind: LiItemMyGiftBinding = LiItemMyGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Captured at inflation, before any bind recolors tvPrice, so it holds the layout's own
         * colors.
         */
        val defaultPriceColors = bind.tvPrice.textColors
    }

}
