/*
 * Shows a flat list of NodeItem entries as collapsible groups: an entry with a non-null head
 * becomes a title row, and every other entry becomes a content row whose layout and binding
 * subclasses supply through getBinding and onItemBind. A title owns the head.size rows directly
 * after it. Tapping a title flips its expand flag, copies the new value into those rows and
 * rebinds them. A collapsed row stays in the list with zero height, so each title must sit
 * directly before its own rows.
 */
package com.norletor.newstudy.tools.expand

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemExpandTitleBinding

/**
 * T is the payload of content rows; K is the binding type that getBinding creates and onItemBind
 * receives.
 */
abstract class QuickExpandAdapter<T : Any, K : ViewBinding> :
    BaseMultiItemAdapter<NodeItem<T>>() {

    init {
        addItemType(
            TITLE,
            object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<NodeItem<T>, TitleVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): TitleVH {
                    val bind =
                        ItemExpandTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TitleVH(bind)
                }

                override fun onBind(holder: TitleVH, position: Int, item: NodeItem<T>?) {
                    if (item == null) return

                    // onItemViewType sends only entries with a head to this listener, so this
                    // return only satisfies the nullable type.
                    val head = item.head ?: return
                    (holder.bind.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = this@QuickExpandAdapter.headerMargin()
                        holder.bind.title.layoutParams = this
                    }

                    holder.bind.title.text = head.title
                    // A title equal to this literal is drawn in radio_red, and any other title
                    // gets the holder's saved default colors back, because a recycled holder may
                    // still be red.
                    if (head.title == "直播中") {
                        holder.bind.title.setTextColor(context.getColor(R.color.radio_red))
                    } else {
                        holder.bind.title.setTextColor(holder.titleColors)
                    }

                    // Toggles the rows that follow this header together with the header itself
                    holder.bind.root.setOnClickListener {
                        // Example: a title at position 3 with head.size 2 covers rows 4 to 5. With
                        // size 0 the range is empty, the loop is skipped, and only the title
                        // flips.
                        val from = position + 1
                        val to = position + head.size

                        if (from <= to) {
                            for (index in from..to) {
                                // Each child takes the title's new state rather than inverting its
                                // own flag, so rows that had drifted apart line up again.
                                items[index].expand = !item.expand
                            }
                        }

                        item.expand = !item.expand

                        holder.bind.title.setIcon(item.expand)
                        // Only the child rows are rebound; the title's arrow was already updated
                        // directly on its view.
                        this@QuickExpandAdapter.notifyItemRangeChanged(from, head.size)
                    }

                    holder.bind.title.setIcon(item.expand)
                }

            })
            .addItemType(
                ITEM,
                object :
                    BaseMultiItemAdapter.OnMultiItemAdapterListener<NodeItem<T>, ItemVH> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                        return ItemVH(getBinding(LayoutInflater.from(context), parent))
                    }

                    override fun onBind(holder: ItemVH, position: Int, item: NodeItem<T>?) {
                        if (item == null) return

                        // A collapsed row is given zero height instead of being removed, so
                        // positions stay fixed for the title's index arithmetic.
                        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                            height = if (item.expand) {
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            } else {
                                0
                            }
                        }

                        // The cast holds because this holder's binding came from getBinding.
                        onItemBind(holder.bind as K, position, item.data)
                    }
                })
            .onItemViewType { position, list ->
                if (list[position].head != null) {
                    TITLE
                } else {
                    ITEM
                }
            }
    }

    /**
     * Puts the arrow in the end-side compound drawable slot and clears the start, top and bottom
     * slots.
     */
    private fun TextView.setIcon(expand: Boolean) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null, ContextCompat.getDrawable(
                this@QuickExpandAdapter.context, if (expand) {
                    R.drawable.ic_arrow_expand
                } else {
                    R.drawable.ic_arrow_not_expand
                }
            ), null
        )
    }

    abstract fun headerMargin(): Int
    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup): K
    abstract fun onItemBind(bind: K, position: Int, item: T?)

    class TitleVH(val bind: ItemExpandTitleBinding) : RecyclerView.ViewHolder(bind.root) {
        // This is read once when the holder is created, before any bind can turn the title red, so
        // it keeps the layout's default colors.
        val titleColors = bind.title.textColors
    }
    class ItemVH(val bind: ViewBinding) : RecyclerView.ViewHolder(bind.root)

    companion object {
        /**
         * These view type ids are passed to addItemType and returned by onItemViewType.
         */
        private const val TITLE = 0
        private const val ITEM = 1
    }
}
