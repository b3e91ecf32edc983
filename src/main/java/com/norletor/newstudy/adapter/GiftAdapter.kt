/*
 * Binds coupon items into list rows, colouring and overlaying each row by its status and marking
 * the one whose id equals selectionId. VH inflates the row binding once per holder, and
 * onBindViewHolder rewrites every status-dependent view on each bind, so a recycled row never
 * keeps another coupon's look.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.LiItemGiftBinding
import com.norletor.newstudy.vo.Coupon

class GiftAdapter: BaseQuickAdapter<Coupon,GiftAdapter.VH>() {

    /**
     * Id of the coupon drawn with the selected icon; nothing in this class changes it, so a caller
     * sets it and re-binds rows for the icon to move.
     */
    var selectionId=0;

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: Coupon?) {
        item?.apply {
            holder.bind.tvPrice.apply {
                setText(item.name)
            }
            holder.bind.tvName.setText(item.typeName)
            holder.bind.tvCondition.setText(item.condition)
            holder.bind.tvDescription.setText(item.scopeName)
            // Only status 1 counts as usable; any other value, for example 0 or 2, takes the
            // greyed branch.
            if(item.status==1){
                //可用券
                holder.bind.tvPrice.apply {
                    setTextColor(this@GiftAdapter.context.getColor(R.color.radio_red))

                }

                holder.bind.bgUnavailable.apply {
                    visibility = View.INVISIBLE
                }
                if(item.id==selectionId){
                    holder.bind.ivSelection.load(R.drawable.ic_selection_sel)
                }else{
                    holder.bind.ivSelection.load(R.drawable.ic_selection_normal)
                }

            }else{
                //不可用券
                holder.bind.tvPrice.apply {
                    setTextColor(this@GiftAdapter.context.getColor(R.color.tv80))

                }
                holder.bind.bgUnavailable.apply {
                    visibility = View.VISIBLE
                }
                // Clearing the image keeps a recycled row from showing a selection icon left over
                // from a usable coupon.
                holder.bind.ivSelection.load(null)

            }
        }
    }

    class VH(parent: ViewGroup,
             val bind:LiItemGiftBinding= LiItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root)
}
