/*
 * Immutable course summary; generated equality compares all five fields, including coverImg and
 * summary.
 */
package com.norletor.newstudy.vo

data class Course(
    val courseId: Int,
    val coursePackage: Int,
    val coverImg: String,
    val summary: String,
    val title: String
)
