/*
 * Lists Expert search results with a circular avatar, name, summary and a follow label. The avatar
 * address is a fixed host plus headImg, and Coil loads it with a circle crop.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemSearchMasterBinding
import com.norletor.newstudy.vo.Expert

class SearchMasterAdapter : BaseQuickAdapter<Expert, SearchMasterAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemSearchMasterBinding = ItemSearchMasterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Expert?) {
        // A null item returns before any image request starts, so the row keeps its old avatar and
        // texts.
        item ?: return
        holder.bind.avatar.load("https://img.cdn-host.example/${item.headImg}") {
            transformations(CircleCropTransformation())
        }
        holder.bind.masterName.text = item.name
        holder.bind.masterMotto.text = item.summary
        // A star equal to 1 selects the first label, and any other value, including 0 or
        // negatives, shows the second.
        holder.bind.masterFollow.text = if (item.star == 1) "已关注" else "关注+"
    }
}
