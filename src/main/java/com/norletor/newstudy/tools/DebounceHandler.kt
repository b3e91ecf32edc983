/*
 * Runs only the last action submitted within the delay window, on the main thread. Each call
 * cancels the pending runnable and schedules the new one.
 */
package com.norletor.newstudy.tools

import android.os.Handler
import android.os.Looper
import java.lang.Runnable

class DebounceHandler(private val delay: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        runnable?.let { handler.removeCallbacks(it) } // 如果有上次的任务则清除

        // 创建新的延迟任务
        runnable = Runnable { action() }
        handler.postDelayed(runnable!!, delay)
    }
}
