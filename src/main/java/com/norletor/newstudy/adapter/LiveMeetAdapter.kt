/*
 * Shows rows of live meetings where each outer item is a whole list of LiveMeeting. That list goes
 * to a nested InnerAdapter, which draws one cover and title per meeting. A click on an inner row
 * is mapped back to that row's LiveMeeting and passed to the single listener stored through
 * setInnerItemClickListener. The host therefore registers once on the outer adapter rather than on
 * each inner one.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.ItemLiveMeetBinding
import com.norletor.newstudy.databinding.ItemLiveMeetInnerBinding
import com.norletor.newstudy.vo.LiveMeeting
import com.prirelin.common.dip

class LiveMeetAdapter : BaseQuickAdapter<List<LiveMeeting>, LiveMeetAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The listener is read when a click happens, not when a row is bound. A listener set after
     * rows are bound still receives clicks, and null means clicks are dropped.
     */
    private var mListener: ((item: LiveMeeting) -> Unit)? = null

    fun setInnerItemClickListener(listener: (item: LiveMeeting) -> Unit) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: List<LiveMeeting>?) {
        if (item == null) {
            return
        }
        // A new inner adapter on each bind keeps a recycled holder from showing or reporting the
        // previous row's meetings.
        val inner = InnerAdapter()
        holder.bind.liveRv.adapter = inner
        inner.setOnItemClickListener { _, _, index ->
            val meeting = inner.getItem(index)!!
            mListener?.invoke(meeting)
        }
        inner.submitList(item)
    }

    class VH(
            parent: ViewGroup,
            val bind: ItemLiveMeetBinding = ItemLiveMeetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    ) : RecyclerView.ViewHolder(bind.root)


    private class InnerAdapter : BaseQuickAdapter<LiveMeeting, InnerAdapter.VH>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: LiveMeeting?) {
            if (item == null) {
                return
            }
            val url = "https://img.studio-cdn.example/${item.coverImg}"
            holder.bind.cover.load(url) {
                // Coil takes the corner radius as a Float, so the dip result is converted before
                // the transformation is built.
                transformations(RoundedCornersTransformation(context.dip(4).toFloat()))
            }
            holder.bind.title.text = item.title
        }

        class VH(
                parent: ViewGroup,
                val bind: ItemLiveMeetInnerBinding = ItemLiveMeetInnerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        ) : RecyclerView.ViewHolder(bind.root)
    }
}
