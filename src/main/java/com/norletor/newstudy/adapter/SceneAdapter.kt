/*
 * Lists TimeSelect entries as cards showing the name, user count, price and a start/end date
 * block. Price and dates are formatted through string resources, so their wording and layout come
 * from R.string.price and R.string.line_2.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemOnlineSceneBinding
import com.norletor.newstudy.vo.TimeSelect

class SceneAdapter : BaseQuickAdapter<TimeSelect, SceneAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemOnlineSceneBinding = ItemOnlineSceneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TimeSelect?) {
        item ?: return
        holder.bind.tvScene.text = item.timesName
        holder.bind.tvCount.text = item.userCount.toString()
        holder.bind.tvPrice.text = context.getString(R.string.price, item.price)
        // line_2 takes two arguments, here the start and end times each prefixed with a fixed
        // label, and joins them into one text.
        holder.bind.tvDate.text = context.getString(
            R.string.line_2,
            "开始时间：${item.startTime}",
            "结束时间：${item.endTime}"
        )
    }
}
