/*
 * Binds one HomeManager per row: a rounded cover loaded from the fixed image host, plus the course
 * name, the study count and the progress text.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemManagerListBinding
import com.norletor.newstudy.vo.HomeManager
import com.prirelin.common.dip

class ManagerListAdapter : BaseQuickAdapter<HomeManager, ManagerListAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeManager?) {
        if (item == null) return
        // coverImg is appended to the host prefix unchanged, with no encoding or slash handling.
        val imageUrl = "https://img.studio-cdn.example/${item.coverImg}"
        holder.bind.cover.load(imageUrl) {
            transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
        }
        holder.bind.title.text = item.courseName
        // %d needs an integer studyNum; for 12 the text is the number 12 followed by the fixed
        // suffix.
        holder.bind.count.text = String.format("%d人参与学习", item.studyNum)
        // progress is multiplied by 100 and printed with plain toString, so no rounding is
        // applied. The percent sign is concatenated after formatting instead of being escaped as
        // %% in the pattern.
        holder.bind.statistics.text = String.format("学习进度：%s", (item.progress * 100).toString()) + "%"
    }

    class VH(
            parent: ViewGroup,
            val bind: ItemManagerListBinding =
                    ItemManagerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(bind.root)
}
