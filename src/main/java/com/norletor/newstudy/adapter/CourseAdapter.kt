/*
 * Lists TabCourse entries as cards with a rounded cover, title, label chips, learner count and
 * price. Label chips are plain TextViews created on every bind and all use one lazily built grey
 * rounded background. When hasDiscountPrice is 1 the discounted price is shown with the original
 * price struck through beside it; otherwise only the regular price appears.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.drawable.DrawableCreator
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.TabItemCourseBinding
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.common.dip

class CourseAdapter : BaseQuickAdapter<TabCourse, CourseAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val bind: TabItemCourseBinding = TabItemCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    /**
     * Built on first use, when the adapter already has a context; the same drawable instance
     * becomes the background of every label chip.
     */
    private val bg by lazy {
        DrawableCreator.Builder().setCornersRadius(dip(context,4).toFloat()).setSolidColor(ContextCompat.getColor(context,R.color.eee)).build()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: TabCourse?
    ) {
        if(item == null) return
        val loader = Coil.imageLoader(holder.bind.cover.context)
        val builder = ImageRequest.Builder(holder.bind.cover.context).data(String.format("https://img.cdn-host.example/%s",item.coverImg)).target(holder.bind.cover)
        builder.transformations(RoundedCornersTransformation(dip(context,8).toFloat()))
        loader.enqueue(builder.build())
        holder.bind.title.text = item.title
        // Clears chips left from the item this recycled holder showed before, so labels do not
        // pile up across binds.
        holder.bind.llLabel.removeAllViews()
        item.labels.forEach {
            holder.bind.llLabel.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(dip(context,6),dip(context,2),dip(context,6),dip(context,2))
                text = it
                textSize = 12f
                background = bg
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Every chip, the first included, gets a 10dp left margin.
                    setMargins(dip(context,10),0,0,0)
                }
            })
        }


        // For studyPersons 120 the text reads "120人在学".
        holder.bind.learningPerson.text = String.format("%d人在学",item.studyPersons)
        // Only the value 1 counts as discounted; any other value hides the original price and
        // takes the else branch.
        holder.bind.originPrice.visibility = if(item.hasDiscountPrice == 1) View.VISIBLE else View.GONE
        if(item.hasDiscountPrice == 1){
            holder.bind.price.text = String.format("￥%s", item.discountPrice)
            holder.bind.originPrice.text = String.format("￥%s",item.price)
            // Assigning flags replaces all paint flags, leaving only strike-through and
            // anti-aliasing.
            holder.bind.originPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }else{
            holder.bind.price.text = String.format("￥%s", item.price)
        }
    }
}
