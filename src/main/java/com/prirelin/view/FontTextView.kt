package com.prirelin.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.prirelin.common.FontCache

/**
 * 使用 assets/xqyst.ttf 字体的 TextView（标题用）。Without the asset it keeps the default font.
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        FontCache.getTypeface(context, "xqyst.ttf")?.let { setTypeface(it, typeface?.style ?: 0) }
    }
}
