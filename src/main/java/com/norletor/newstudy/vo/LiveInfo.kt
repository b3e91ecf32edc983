/*
 * Immutable record of a live course item's id, names and URL.
 */
package com.norletor.newstudy.vo

data class LiveInfo(
    val courseItemId: Int,
    val expertName: String,
    val liveCourseItemName: String,
    val liveUrl: String
)
