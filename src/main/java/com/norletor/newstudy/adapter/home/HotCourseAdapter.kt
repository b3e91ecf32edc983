/*
 * Binds TabCourse items into hot-course cards. The holder keeps the inflated binding, and on bind
 * the cover is loaded asynchronously by Coil into the ImageView with rounded corners. Text fields
 * are set directly from the item.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.HomeItemHotCourseBinding
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.common.dip

class HotCourseAdapter : BaseQuickAdapter<TabCourse, HotCourseAdapter.VH>() {

    class VH(parent: ViewGroup, val bind: HomeItemHotCourseBinding = HomeItemHotCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * Rows whose item is null are skipped entirely and keep their previous content.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: TabCourse?) {
        item?.let {
            // Coil's request targets this ImageView, and the adapter's context turns 8 into the
            // corner radius through dip.
            holder.bind.cover.let { i ->
                val request = ImageRequest.Builder(i.context)
                    .data(String.format("https://img.study-media.example/%s", item.coverImg))
                    .target(i)
                    .transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
                    .build()
                Coil.imageLoader(i.context).enqueue(request)
            }
            holder.bind.title.text = it.title
            // Labels are joined with "、", so ["A","B"] shows "A、B".
            holder.bind.label.text = it.labels.joinToString("、")
            // %d takes studyPersons, so 120 renders as "120人在学".
            holder.bind.count.text = String.format("%d人在学", it.studyPersons)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
