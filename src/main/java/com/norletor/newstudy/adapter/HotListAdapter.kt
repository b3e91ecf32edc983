/*
 * Binds course cards: a rounded cover loaded from the image host, the title, and a price that
 * depends on whether the course has a discount. With no discount only price is shown and the
 * original-price view is hidden; otherwise discountPrice becomes the main price and price is shown
 * struck through beside it.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.TabItemCourseBinding
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.common.dip

class HotListAdapter: BaseQuickAdapter<TabCourse, HotListAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: TabCourse?) {
        item?.apply {
            holder.bind.cover.load(String.format("https://img.coursecdn.example/%s",item.coverImg)){
                transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
            }
            holder.bind.title.setText(item.title)
            // Only 0 means no discount; any other value, such as 1, shows both prices.
            if(item.hasDiscountPrice==0){
                //没有折扣 不显示原价
                holder.bind.originPrice.apply {
                    visibility=View.GONE
                }
                holder.bind.price.setText(String.format("￥%s",item.price.toString()))
            }else{
                holder.bind.originPrice.apply {
                    visibility=View.VISIBLE
                }
                holder.bind.price.setText(String.format("￥%s",item.discountPrice.toString()))
                holder.bind.originPrice.apply {
                    setText(String.format("￥%s",item.price.toString()))
                    // Assigning flags replaces the paint's whole flag set, so anti-aliasing is set
                    // again here alongside strike-through.
                    paint.flags=Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
        }
    }

    class VH(parent: ViewGroup,
             val bind:TabItemCourseBinding= TabItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root)
}
