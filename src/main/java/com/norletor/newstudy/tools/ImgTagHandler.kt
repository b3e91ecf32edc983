/*
 * Makes inline images in HTML-rendered text clickable. For an img tag it takes the ImageSpan over
 * the last character written so far and reads its source. It then lays a ClickableSpan over that
 * same character, which passes the source to the listener.
 */
package com.norletor.newstudy.tools

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import org.xml.sax.XMLReader
import java.util.Locale

class ImgTagHandler(private val clickListener: (url: String) -> Unit) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (tag.lowercase(Locale.ROOT) == "img") {
            val len = output.length
            val images: Array<ImageSpan> = output.getSpans(len - 1, len, ImageSpan::class.java)
            val source = images[0].source
            val url = source ?: ""
            output.setSpan(ImageClick(url), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            println("--->>>len=" + len + ",images=" + images + ",url=" + source)
        }
    }

    /**
     * An inner class, so onClick can reach the outer clickListener. A null source arrives here as
     * an empty string.
     */
    inner class ImageClick(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener(url)
        }
    }
}
