/*
 * Renders the hot-search keyword list as ranked rows, numbering each from its adapter position and
 * tinting the rank. Each VH saves the rank view's colour list at inflation, and the bind step
 * restores it for rows beyond the top three, so a recycled row does not keep a top-three colour.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemSearchHotKeyBinding

class HotSearchAdapter: BaseQuickAdapter<String, HotSearchAdapter.VH>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.apply {
            // Positions 0, 1 and 2 each get a fixed colour. Other positions get the layout's original colour back.
            when(position){
                0->{
                    holder.bind.sort.setTextColor(Color.parseColor("#3E8CA2"))
                }
                1->{
                    holder.bind.sort.setTextColor(Color.parseColor("#5FB1C4"))
                }
                2->{
                    holder.bind.sort.setTextColor(Color.parseColor("#79C6D8"))
                }
                else->{
                    holder.bind.sort.setTextColor(holder.defaultSortColors)
                }
            }
            // The rank is one-based, so position 0 shows "1" and position 9 shows "10".
            holder.bind.sort.setText(String.format("%d",position+1))
            holder.bind.hotKeywords.setText(item)
        }
    }

    class VH(parent: ViewGroup,
             val bind:ItemSearchHotKeyBinding= ItemSearchHotKeyBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(bind.root) {
        /**
         * Saved as the full colour state list rather than one colour, so every state's colour from
         * the layout comes back when restored.
         */
        val defaultSortColors = bind.sort.textColors
    }
}
