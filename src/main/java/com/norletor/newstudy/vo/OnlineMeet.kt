/*
 * Holds an online meeting's cover image, id, title and two item counts.
 */
package com.norletor.newstudy.vo

data class OnlineMeet(
    val coverImg: String,
    val meetingId: Int,
    val title: String,
    val totalItemCount: Int,
    val studyItemCount: Int
)
