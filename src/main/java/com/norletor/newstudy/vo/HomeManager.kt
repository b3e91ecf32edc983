/*
 * Summarises one course: id, name, cover, Double progress and study count.
 */
package com.norletor.newstudy.vo

data class HomeManager(
    val courseId: Int,
    val courseName: String,
    val coverImg: String,
    val progress: Double,
    val studyNum: Int
)
