/*
 * Binds package cards: a cover loaded with Coil from a fixed image host plus the item's coverImg
 * path with rounded corners, the package name, and a price line. When hasDiscountPrice is 1, the
 * discount price is shown with the original price struck through beside it. Otherwise only price
 * is shown and the original-price view is hidden.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemCoursePackageBinding
import com.norletor.newstudy.vo.PackageCard
import com.prirelin.common.dip

class CoursePackageAdapter : BaseQuickAdapter<PackageCard, CoursePackageAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemCoursePackageBinding = ItemCoursePackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: PackageCard?,
    ) {
        item ?: return
        holder.bind.cover.load("https://img.cdn.example/${item.coverImg}") {
            transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
        }
        holder.bind.title.text = item.name
        /**
         * Visibility is set on every bind, not only in the discount branch, so a reused holder
         * never shows a stale original price. Example: hasDiscountPrice 1, discount 99, price 199
         * shows ￥99 beside a struck ￥199; hasDiscountPrice 0 shows ￥199 alone.
         */
        holder.bind.originPrice.isVisible = item.hasDiscountPrice == 1
        if (item.hasDiscountPrice == 1) {
            holder.bind.price.text = "￥${item.discount}"
            holder.bind.originPrice.text = "￥${item.price}"
            // Assigning flags replaces the paint's flags with exactly strike-through plus
            // anti-aliasing.
            holder.bind.originPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            holder.bind.price.text = "￥${item.price}"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        return VH(parent)
    }
}
