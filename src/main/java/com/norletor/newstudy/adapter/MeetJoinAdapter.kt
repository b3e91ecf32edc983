/*
 * Shows a three-level collapsible list of online meetings: each node's type picks a title,
 * subtitle or item row. A title row owns the head.size rows that directly follow it in the flat
 * list. Tapping the title flips their expand flags and its own, then asks the adapter to rebind
 * that range. Subtitle and item rows never hide themselves. They only read expand at bind time and
 * collapse to zero height when it is false, so the list order and the notify call after each
 * toggle are what open or close a section.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemExpandTitleBinding
import com.norletor.newstudy.databinding.ItemMeetOnlineJoinBinding
import com.norletor.newstudy.databinding.ItemSubtitleBinding
import com.norletor.newstudy.tools.expand.NodeThree
import com.norletor.newstudy.vo.OnlineMeetingItem

class MeetJoinAdapter :
    BaseMultiItemAdapter<NodeThree<OnlineMeetingItem>>() {

    /**
     * Puts the expand or collapse arrow on the end side of the title text and clears the other
     * three compound drawables.
     */
    private fun setIcon(text: TextView, isExpand: Boolean) {
        val left = null
        val top = null
        val end = ContextCompat.getDrawable(
            context,
            if (isExpand) {
                R.drawable.ic_arrow_expand
            } else {
                R.drawable.ic_arrow_not_expand
            }
        )
        val bottom = null
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, end, bottom)
    }

    init {
        addItemType(TITLE, object :OnMultiItemAdapterListener<NodeThree<OnlineMeetingItem>,TitleVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): TitleVH {
                val holder =ItemExpandTitleBinding.inflate(LayoutInflater.from(context),parent,false)
                return TitleVH(holder)
            }

            override fun onBind(
                holder: TitleVH,
                position: Int,
                item: NodeThree<OnlineMeetingItem>?,
            ) {
                // A null node or a missing head leaves the holder with whatever it showed before.
                val item1 = item ?: return
                val head =item1.head ?:return
                val lp = holder.bind.title.layoutParams as ConstraintLayout.LayoutParams
                holder.bind.title.layoutParams=lp
                holder.bind.title.text =item1.head.title
                // The listener captures this bind's position, and the children are addressed by
                // index relative to it.
                holder.bind.root.setOnClickListener {
                    // With a head.size of 0 the range is empty, so only the title's own flag and
                    // arrow change.
                    if (position+1<=position+item1.head.size){
                        for (i in position+1..position+item1.head.size){
                            // Each child gets the opposite of the title's current flag, read
                            // before the title flips, so the children end up matching the title's
                            // new state. Example: a title at position 3 with size 2 and expand
                            // false sets rows 4 and 5 to true, then the title becomes true.
                            items[i].expand=!item1.expand
                        }
                    }
                    item1.expand=!item1.expand
                    setIcon(holder.bind.title, item1.expand)
                    // Rebinding rows position+1 through position+size applies the new heights;
                    // without it the children keep their old size on screen.
                    notifyItemRangeChanged(position+1,item1.head.size)
                }
                // The arrow is also set on every bind, so a recycled holder shows this node's
                // state.
                setIcon(holder.bind.title,item1.expand)
            }
        })
            .addItemType(SUBTITLE, object :OnMultiItemAdapterListener<NodeThree<OnlineMeetingItem>,SubTitleVH>{
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): SubTitleVH {
                    val holder = ItemSubtitleBinding.inflate(LayoutInflater.from(context),parent,false)
                    return SubTitleVH(holder)
                }

                override fun onBind(
                    holder: SubTitleVH,
                    position: Int,
                    item: NodeThree<OnlineMeetingItem>?,
                ) {
                    val item1 = item ?: return
                    val midTitle =item1.midTitle ?:return
                    val lp =holder.itemView.layoutParams
                    // Collapsed rows stay in the adapter with zero height instead of being
                    // removed, so the positions counted by the title's toggle do not shift.
                    lp.height= if (item1.expand){
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    }else{
                        0
                    }
                    holder.itemView.layoutParams=lp
                    holder.bind.title.text=item1.midTitle
                }
            })
            .addItemType(ITEM, object :OnMultiItemAdapterListener<NodeThree<OnlineMeetingItem>,ItemVH>{
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): ItemVH {
                    val holder = ItemMeetOnlineJoinBinding.inflate(LayoutInflater.from(context),parent,false)
                    return ItemVH(holder)
                }

                override fun onBind(
                    holder: ItemVH,
                    position: Int,
                    item: NodeThree<OnlineMeetingItem>?,
                ) {
                    val item1 = item ?: return
                    val data =item1.data ?:return
                    val lp =holder.itemView.layoutParams
                    lp.height= if (item1.expand){
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    }else{
                        0
                    }
                    holder.itemView.layoutParams=lp
                    holder.bind.title.text=item1.data.title
                    // The live icon is used only when there is no link text and inLive equals 1;
                    // every other combination shows the play icon.
                    if (item1.data.links.isNullOrBlank()&&item1.data.inLive==1){
                        holder.bind.btnAction.setImageResource(R.drawable.ic_living)
                    }else{
                        holder.bind.btnAction.setImageResource(R.drawable.ic_play)
                    }
                    // A read value of 1 dims the title. Both branches set a colour, so a recycled
                    // view never keeps the previous row's colour.
                    if (item1.data.read==1){
                        holder.bind.title.setTextColor(context.getColor(R.color.ccc))
                    }else{
                        holder.bind.title.setTextColor(context.getColor(R.color.tv66))
                    }
                }
            })
            .onItemViewType { position, list ->
                return@onItemViewType list[position].type
            }
    }
    class TitleVH(val bind : ItemExpandTitleBinding) :RecyclerView.ViewHolder(bind.root) {

    }
    class SubTitleVH(val bind : ItemSubtitleBinding) :RecyclerView.ViewHolder(bind.root) {

    }
    class ItemVH(val bind : ItemMeetOnlineJoinBinding) :RecyclerView.ViewHolder(bind.root) {

    }

    companion object{
        const val TITLE=0
        const val SUBTITLE=1
        const val ITEM=2
    }
}
