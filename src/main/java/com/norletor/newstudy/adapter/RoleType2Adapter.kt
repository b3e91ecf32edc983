/*
 * Lists Identity values as tags with one selectable position. The selected row shows vSelection
 * and hides vNotSelection, and every other row does the reverse. Assigning selectionPos redraws
 * the previous and new rows and passes any index other than -1 to the callback set by
 * onItemChange.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemRoleSelectionType2Binding
import com.norletor.newstudy.vo.Identity

class RoleType2Adapter : BaseQuickAdapter<Identity, RoleType2Adapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemRoleSelectionType2Binding = ItemRoleSelectionType2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    private var onItemChangeListener: ((Int) -> Unit)? = null
    var selectionPos = -1
        set(value) {
            // The old row is refreshed so it rebinds as unselected. Assigning the same index again
            // still redraws it and calls the listener again.
            if (field != -1) {
                notifyItemChanged(field)
            }
            field = value
            if (field != -1) {
                notifyItemChanged(field)
                onItemChangeListener?.invoke(field)
            }
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: Identity?) {
        item ?: return
        holder.bind.tag.text = item.name
        if (selectionPos == position) {
            holder.bind.vSelection.visibility = View.VISIBLE
            holder.bind.vNotSelection.visibility = View.GONE
        } else {
            holder.bind.vNotSelection.visibility = View.VISIBLE
            holder.bind.vSelection.visibility = View.GONE
        }
    }

    fun onItemChange(listener: (Int) -> Unit) {
        onItemChangeListener = listener
    }
}
