/*
 * Shows header rows whose items are plain Int values. It inflates the header layout once per
 * holder and keeps its binding for later use.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.HomeItemHeaderBinding

class HeaderAdapter : BaseQuickAdapter<Int, HeaderAdapter.VH>() {

    /**
     * The binding is created from the parent's context with attachToRoot false, so RecyclerView
     * attaches the row itself.
     */
    class VH(parent: ViewGroup, val bind: HomeItemHeaderBinding = HomeItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(holder: HeaderAdapter.VH, position: Int, item: Int?) {
        when (item) {
            1 -> {

            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
