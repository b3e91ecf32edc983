/*
 * Binds purchased courses into QuickExpandAdapter rows by inflating the row binding and filling it
 * per item. Each row loads its cover through Coil with 8dp rounded corners. Whether the item has
 * liveInfo picks the layout: a live lesson name, or a learned/total count with a progress bar.
 */
package com.norletor.newstudy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.norletor.newstudy.databinding.ItemExpandCourseBinding
import com.norletor.newstudy.tools.expand.QuickExpandAdapter
import com.norletor.newstudy.vo.PurchasedCourseItem
import com.prirelin.common.dip

class BuyCourseAdapter : QuickExpandAdapter<PurchasedCourseItem, ItemExpandCourseBinding>() {
    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemExpandCourseBinding {
        return ItemExpandCourseBinding.inflate(inflater, parent, false)
    }

    override fun onItemBind(
        bind: ItemExpandCourseBinding,
        position: Int,
        item: PurchasedCourseItem?
    ) {
        if(item==null) return

        val loader = Coil.imageLoader(bind.cover.context)
        // The cover URL is a fixed image host prefix with coverImg appended; the request targets
        // the cover view and runs asynchronously once enqueued.
        val builder = ImageRequest.Builder(bind.cover.context).data(String.format("https://img.cdn-host.example/%s", item.coverImg)).target(bind.cover)
        builder.transformations(RoundedCornersTransformation(dip(context,8).toFloat()))
        loader.enqueue(builder.build())

        // liveInfo null shows progress and count and hides the live name; non-null does the
        // opposite.
        bind.progress.visibility = if(item.liveInfo == null) View.VISIBLE else View.GONE
        bind.count.visibility = if(item.liveInfo == null) View.VISIBLE else View.GONE

        bind.tvLiveName.visibility = if(item.liveInfo != null) View.VISIBLE else View.GONE


        if(item.liveInfo != null){
            bind.title.text = item.title
            bind.tvLiveName.text = item.liveInfo?.liveCourseItemName
        }else{
            bind.title.text = item.title
            // Count text and bar use the same numbers: learned 3 of total 10 shows "已学习3节/共10节"
            // with the bar at 3 of max 10.
            bind.count.text = String.format("已学习%d节/共%d节",item.learnedCourseItemCount,item.totalCourseItemCount)
            bind.progress.max = item.totalCourseItemCount
            bind.progress.progress = item.learnedCourseItemCount
        }

    }

    override fun headerMargin(): Int {
        // 16dp converted to pixels for this adapter's context.
        return dip(context,16)
    }
}
