package com.prirelin.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object Internals {
    /**
     * Starts activity with each pair put as an intent extra of the value's own type.
     */
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(Intent(ctx, activity).putExtras(bundleOf(*params)))
    }
}
