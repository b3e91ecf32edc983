/*
 * Lists Course search results with a cover image and title. Coil loads the cover from a fixed host
 * joined with the item's coverImg path and rounds its corners with a radius of dip(8) as a float.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemSearchCourseBinding
import com.norletor.newstudy.vo.Course
import com.prirelin.common.dip

class SearchCourseAdapter : BaseQuickAdapter<Course, SearchCourseAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemSearchCourseBinding = ItemSearchCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Course?) {
        item ?: return
        // Coil ties the request to this ImageView, so a recycled row's earlier load is replaced
        // rather than finishing over the new item.
        holder.bind.courseCover.load("https://img.cdn-host.example/${item.coverImg}") {
            transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
        }
        holder.bind.courseTitle.text = item.title
    }
}
