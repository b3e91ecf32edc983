/*
 * Binds online meets into QuickExpandAdapter rows, following the course adapter's pattern with 4dp
 * cover corners and always showing the title, a learned/total count and a progress bar.
 */
package com.norletor.newstudy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.norletor.newstudy.databinding.ItemExpandMeetBinding
import com.norletor.newstudy.tools.expand.QuickExpandAdapter
import com.norletor.newstudy.vo.OnlineMeet
import com.prirelin.common.dip

class BuyMeetAdapter : QuickExpandAdapter<OnlineMeet, ItemExpandMeetBinding>() {

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemExpandMeetBinding {
        return ItemExpandMeetBinding.inflate(inflater, parent, false)
    }

    override fun onItemBind(
        bind: ItemExpandMeetBinding,
        position: Int,
        item: OnlineMeet?
    ) {
        if(item==null) return

        val loader = Coil.imageLoader(bind.cover.context)
        // coverImg is appended to the fixed image host prefix, and the request is loaded
        // asynchronously into the cover view.
        val builder = ImageRequest.Builder(bind.cover.context).data(String.format("https://img.cdn-host.example/%s", item.coverImg)).target(bind.cover)
        builder.transformations(RoundedCornersTransformation(dip(context,4).toFloat()))
        loader.enqueue(builder.build())

        bind.meetName.text = item.title
        // For studyItemCount 2 and totalItemCount 5 the text reads "已学习2节/共5节" and the bar shows 2
        // of max 5.
        bind.count.text = String.format("已学习%d节/共%d节",item.studyItemCount,item.totalItemCount)
        bind.progress.max = item.totalItemCount
        bind.progress.progress = item.studyItemCount
    }

    override fun headerMargin(): Int {
        return dip(context,16)
    }
}
