package com.norletor.newstudy.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest

/**
 * Loads the images of an HTML text with Coil. Each image is scaled to the screen width less
 * paddingDp on both sides, and the text is set again once it arrives.
 */
class CoilImageGetter(private val target: TextView, private val paddingDp: Int) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        val context = target.context
        val metrics = context.resources.displayMetrics
        val request = ImageRequest.Builder(context)
            .data(source)
            .target { result ->
                val width = metrics.widthPixels - (2 * paddingDp * metrics.density).toInt()
                val height = width * result.intrinsicHeight / maxOf(result.intrinsicWidth, 1)
                holder.addLevel(1, 1, result)
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                target.text = target.text
            }
            .build()
        Coil.imageLoader(context).enqueue(request)
        return holder
    }
}
