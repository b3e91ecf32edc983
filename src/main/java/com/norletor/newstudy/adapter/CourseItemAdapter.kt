/*
 * Shows a course outline as one flat list where a HeaderItem with a non-null header becomes a
 * section title row and any other becomes a lesson row. The selector at the end of init routes
 * each position to one of the two registered listeners, and each listener creates and binds its
 * own ViewBinding-backed holder. Lesson rows read the mutable alreadyBuy flag at bind time, so it
 * must be set before rows are bound for them to reflect it.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemCourseHeaderBinding
import com.norletor.newstudy.databinding.ItemCourseItemBinding
import com.norletor.newstudy.tools.expand.HeaderItem
import com.norletor.newstudy.vo.CourseItem

class CourseItemAdapter : BaseMultiItemAdapter<HeaderItem<CourseItem>>() {
    companion object {
        /**
         * View-type keys shared by addItemType and the onItemViewType selector; their only
         * requirement is that they differ.
         */
        private const val HEADER = 0
        private const val ITEM = 1
    }

    class HeaderVH(val bind: ItemCourseHeaderBinding) : RecyclerView.ViewHolder(bind.root)
    class ItemVH(val bind: ItemCourseItemBinding) : RecyclerView.ViewHolder(bind.root)

    /** 0 未购买  非0 已购买已开通 */
    var alreadyBuy = 0
    init {
        addItemType(HEADER, object : OnMultiItemAdapterListener<HeaderItem<CourseItem>, HeaderVH> {
            override fun onBind(holder: HeaderVH, position: Int, item: HeaderItem<CourseItem>?) {
                // A null item or a null header ends the bind early without touching the view.
                val headerItem = item ?: return
                val header = headerItem.header ?: return
                holder.bind.tvHeader.text = header
            }
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                return HeaderVH(ItemCourseHeaderBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }).addItemType(ITEM, object : OnMultiItemAdapterListener<HeaderItem<CourseItem>, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: HeaderItem<CourseItem>?) {
                val headerItem = item ?: return
                val title = headerItem.data ?: return
                holder.bind.tvCourseName.text = title.title

                //可以试听 && 未购买
                holder.bind.textTry.isVisible = alreadyBuy == 0 && title.supportTryView == 1

                //展示播放标记
                holder.bind.icPlay.isVisible = alreadyBuy != 0
                // The image is set in both branches, even while the icon is hidden, so a reused
                // holder never keeps a live icon from an earlier row. Null or blank links, or any
                // inLive other than 1, fall back to the play icon.
                val ccc = title.links
                if (ccc != null && ccc.isNotBlank() && title.inLive == 1) {
                    holder.bind.icPlay.setImageResource(R.drawable.ic_living)
                } else {
                    holder.bind.icPlay.setImageResource(R.drawable.ic_play)
                }

                // Only read == 1 counts as studied and gets color ccc. Any other value, including
                // 0, gets tv66.
                if (title.read == 1) {//学习过
                    holder.bind.tvCourseName.setTextColor(context.getColor(R.color.ccc))
                } else {
                    holder.bind.tvCourseName.setTextColor(context.getColor(R.color.tv66))
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(ItemCourseItemBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }).onItemViewType { position, list ->
            if (list[position].header != null) {
                HEADER
            } else {
                ITEM
            }
        }
    }
}
