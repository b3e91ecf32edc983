/*
 * Binds PointsRecord items to LiItemPointsBinding rows. The score type name, action time and score
 * are copied into three TextViews without any formatting.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.LiItemPointsBinding
import com.norletor.newstudy.vo.PointsRecord

class PointsAdapter : BaseQuickAdapter<PointsRecord, PointsAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: PointsRecord?) {
        // A null item is skipped and leaves the holder's previous texts in place. The score is
        // shown exactly as the record holds it.
        item ?: return
        holder.bind.tvName.text = item.scoreTypeName
        holder.bind.tvDate.text = item.actionTime
        holder.bind.tvRecord.text = item.score
    }

    /**
     * The row is inflated once per holder from the parent's context, unattached, and is exposed as
     * bind.
     */
    class VH(
        parent: ViewGroup,
        val bind: LiItemPointsBinding = LiItemPointsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)
}
