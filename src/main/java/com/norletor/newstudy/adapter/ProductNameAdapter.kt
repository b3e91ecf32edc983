/*
 * Shows a list of Product values as single text rows, setting each row's text to the product name.
 * BaseQuickAdapter calls onCreateViewHolder to build a VH, which inflates its own binding, and
 * then onBindViewHolder to fill it.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.LiItemSimpleTextBinding
import com.norletor.newstudy.vo.Product

class ProductNameAdapter : BaseQuickAdapter<Product, ProductNameAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val bind: LiItemSimpleTextBinding = LiItemSimpleTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: Product?) {
        /**
         * A null item returns early, so the reused row keeps its previous text.
         */
        item ?: return
        holder.bind.simpleText.text = item.productName
    }
}
