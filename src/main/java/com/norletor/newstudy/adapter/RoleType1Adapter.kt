/*
 * Lists Identity values as tags with one selectable position: that tag gets white text and the
 * selected background, and every other tag gets the normal colour and background. Assigning
 * selectionPos redraws the rows involved and reports the new index to the callback from
 * onItemChange, and onBindViewHolder compares each position with selectionPos.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemRoleSelectionType1Binding
import com.norletor.newstudy.vo.Identity

class RoleType1Adapter : BaseQuickAdapter<Identity, RoleType1Adapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemRoleSelectionType1Binding = ItemRoleSelectionType1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    /**
     * Only one callback is held, so a later onItemChange call replaces the earlier one.
     */
    private var onItemChangeListener: ((Int) -> Unit)? = null
    var selectionPos = -1
        set(value) {
            if (field != -1) {
                notifyItemChanged(field)
            }
            field = value
            if (value != -1) {
                notifyItemChanged(field)
                onItemChangeListener?.invoke(field)
            }
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: Identity?) {
        item ?: return
        holder.bind.tag.text = item.name
        if (selectionPos == position) {
            holder.bind.tag.setTextColor(Color.WHITE)
            holder.bind.tag.background =
                ContextCompat.getDrawable(context, R.drawable.role_tag_sel)
        } else {
            holder.bind.tag.setTextColor(ContextCompat.getColor(context, R.color.tv80))
            holder.bind.tag.background =
                ContextCompat.getDrawable(context, R.drawable.role_tag_normal)
        }
    }

    fun onItemChange(listener: (Int) -> Unit) {
        onItemChangeListener = listener
    }
}
