/*
 * Binds exchangeable offers into rows with a rounded cover image, a name and an exchange button
 * whose state follows canExchange. Each VH records the button's text and enabled flag as inflated,
 * and each bind either disables the button or restores those recorded values, so a recycled row
 * never keeps a disabled state from an earlier item.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.LiItemGiftCardBinding
import com.norletor.newstudy.vo.OffersAndGift
import com.prirelin.common.dip

class GiftAndCardAdapter: BaseQuickAdapter<OffersAndGift,GiftAndCardAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: OffersAndGift?) {
        item?.apply {
            // The cover URL is the fixed image host with commodityImg appended as the path;
            // corners are rounded by 8 dp converted to pixels for the current screen.
            holder.bind.cover.load(String.format("https://img.coursecdn.example/%s",item.commodityImg)){
                transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
            }
            holder.bind.name.setText(item.commodityName)
            // A canExchange of 0 disables the button and labels it "不可兑换" (cannot exchange). Any
            // other value restores the button as laid out.
            if(item.canExchange==0){
                holder.bind.exchange.apply {
                    isEnabled=false
                    setText("不可兑换")
                }
            } else {
                holder.bind.exchange.apply {
                    isEnabled=holder.exchangeEnabled
                    text=holder.exchangeText
                }
            }
        }
    }

    class VH(parent: ViewGroup,
        val bind: LiItemGiftCardBinding= LiItemGiftCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root) {
        /**
         * Read right after inflation, before any bind touches the button, so these hold the
         * layout's own text and enabled state.
         */
        val exchangeText: CharSequence = bind.exchange.text
        val exchangeEnabled: Boolean = bind.exchange.isEnabled
    }
}
