/*
 * Shows one row per LabelStaticsInfo with its name, its percent text as given, and a progress bar
 * value parsed from that same text.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemUserCompetenceBinding
import com.norletor.newstudy.vo.LabelStaticsInfo

class NotchAdapter : BaseQuickAdapter<LabelStaticsInfo, NotchAdapter.VH>() {


    class VH(
        parent: ViewGroup,
        val bind: ItemUserCompetenceBinding = ItemUserCompetenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LabelStaticsInfo?) {
        item ?: return
        holder.bind.name.text = item.name
        holder.bind.notchPercent.text = item.percent
        val progress =
            ((item.percent.replace("%", "")).toDouble() * 100).toInt()
        holder.bind.notchProgress.progress = progress
    }

}
