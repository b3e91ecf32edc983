/*
 * Binds home-section headers, each with a title and an action label whose icon depends on the
 * header's ActionType. MORE places an arrow after the label text and REFRESH places a refresh icon
 * before it. Any other type sets no icon.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.HomeItemTitleBinding
import com.norletor.newstudy.vo.ActionType
import com.norletor.newstudy.vo.HomeTitle

class TitleAdapter : BaseQuickAdapter<HomeTitle, TitleAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeTitle?) {
        item ?: return
        holder.bind.tvTitle.text = item.title
        holder.bind.tvAction.text = item.action

        if (item.type == ActionType.MORE) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_home_more_arrow)
            // The arguments fill the left, top, right and bottom slots in that order, so the arrow
            // takes the right slot, sized by the drawable's intrinsic bounds.
            holder.bind.tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }

        if (item.type == ActionType.REFRESH) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_home_refresh)
            // Here the drawable fills the left slot, so the refresh icon comes before the text.
            holder.bind.tvAction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    class VH(
        parent: ViewGroup,
        val bind: HomeItemTitleBinding = HomeItemTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)
}
