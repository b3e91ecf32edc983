package com.prirelin.common

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces loaded from assets, each loaded once.
 */
object FontCache {
    private val cache = HashMap<String, Typeface>()

    /**
     * Returns null when the asset cannot be loaded.
     */
    @Synchronized
    fun getTypeface(context: Context, assetName: String): Typeface? = cache[assetName]
        ?: runCatching { Typeface.createFromAsset(context.assets, assetName) }.getOrNull()
            ?.also { cache[assetName] = it }
}
