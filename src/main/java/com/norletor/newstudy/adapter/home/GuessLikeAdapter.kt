/*
 * Binds TabCourse items into guess-you-like cards. The holder inflates the row binding once, and
 * each bind starts an async Coil load for the cover with rounded corners. Title, joined labels and
 * study count are then written directly into the text views.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.databinding.HomeItemGuessYouLikeBinding
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.common.dip

class GuessLikeAdapter : BaseQuickAdapter<TabCourse, GuessLikeAdapter.VH>() {

    /**
     * Inflating with attachToRoot false leaves attaching to RecyclerView, and keeping the binding
     * lets each bind reach views without lookups.
     */
    class VH(parent: ViewGroup, val bind: HomeItemGuessYouLikeBinding = HomeItemGuessYouLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(bind.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: TabCourse?) {
        /**
         * A null item leaves the holder showing whatever it displayed before.
         */
        item?.let {
            // The URL is a fixed prefix plus coverImg, and the corner radius is 8 passed through
            // dip.
            holder.bind.cover.let { i ->
                val request = ImageRequest.Builder(i.context)
                    .data(String.format("https://img.study-media.example/%s", item.coverImg))
                    .target(i)
                    .transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
                    .build()
                Coil.imageLoader(i.context).enqueue(request)
            }
            holder.bind.title.text = it.title
            // Labels ["A","B"] become "A、B", and an empty list gives empty text.
            holder.bind.label.text = it.labels.joinToString("、")
            holder.bind.count.text = String.format("%d人在学", it.studyPersons)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
