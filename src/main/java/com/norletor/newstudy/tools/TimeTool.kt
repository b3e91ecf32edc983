/*
 * Formats seconds as a countdown string. It recurses from days down to seconds, each step writing
 * the quotient of the largest unit that fits and passing the remainder on.
 */
package com.norletor.newstudy.tools

object TimeTool {
    private const val day = 24 * 60 * 60
    private const val hour = 60 * 60
    private const val minute = 60

    /**
     * For 3725 it gives 01时02分05秒. A zero middle unit is dropped, so 3605 gives 01时05秒, and days
     * are never zero-padded.
     */
    fun getCountDown(second: Int): String {
        if (second >= day) {
            return (second / day).toString() + "天" + getCountDown(second % day)
        } else if (second >= hour) {
            val time = second / hour
            return if (time >= 10) {
                time.toString() + "时" + getCountDown(second % hour)
            } else {
                "0" + time + "时" + getCountDown(second % hour)
            }
        } else if (second >= minute) {
            val time = second / minute
            return if (time >= 10) {
                time.toString() + "分" + getCountDown(second % minute)
            } else {
                "0" + time + "分" + getCountDown(second % minute)
            }
        } else {
            return if (second >= 10) {
                second.toString() + "秒"
            } else {
                "0" + second + "秒"
            }
        }
    }
}
