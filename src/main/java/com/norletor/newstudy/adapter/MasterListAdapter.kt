/*
 * Binds one CourseMaster per row: a circular avatar loaded from the fixed image host, the name and
 * the summary text.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.LiItemMasterBinding
import com.norletor.newstudy.vo.CourseMaster

class MasterListAdapter : BaseQuickAdapter<CourseMaster, MasterListAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CourseMaster?) {
        if (item == null) {
            return
        }
        // CircleCropTransformation crops the loaded image to a circle. If the request fails,
        // error() shows the bundled ic_avatar drawable.
        holder.bind.avatar.load("https://img.studio-cdn.example/${item.headImg}") {
            transformations(CircleCropTransformation())
            error(R.drawable.ic_avatar)
        }
        holder.bind.masterName.text = item.name
        holder.bind.masterInfo.text = item.summary
    }

    /**
     * The generated binding is inflated against parent but not attached to it. onCreateViewHolder
     * passes only parent, so the default is always used.
     */
    class VH(
            parent: ViewGroup,
            val bind: LiItemMasterBinding = LiItemMasterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    ) : RecyclerView.ViewHolder(bind.root)
}
