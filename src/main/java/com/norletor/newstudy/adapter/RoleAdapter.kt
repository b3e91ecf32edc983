/*
 * Lists Identity values as tag rows, writing each identity's selectName into the tag view, and
 * keeps no selection state. VH inflates the row layout itself from the parent's context, so
 * onCreateViewHolder only hands it the parent.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemRoleSelectionBinding
import com.norletor.newstudy.vo.Identity

class RoleAdapter : BaseQuickAdapter<Identity, RoleAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: ItemRoleSelectionBinding = ItemRoleSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: Identity?) {
        /**
         * Null items are skipped, leaving the row's old text in place.
         */
        item ?: return
        holder.bind.tag.text = item.selectName
    }
}
