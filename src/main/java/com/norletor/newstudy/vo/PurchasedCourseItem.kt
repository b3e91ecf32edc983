/*
 * Holds one purchased course with its learned and total item counts; liveInfo is nullable.
 */
package com.norletor.newstudy.vo

data class PurchasedCourseItem(
    val courseId: Int,
    val coverImg: String,
    val learnedCourseItemCount: Int,
    val title: String,
    val totalCourseItemCount: Int,
    val liveInfo: LiveInfo?
)
