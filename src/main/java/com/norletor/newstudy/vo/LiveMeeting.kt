package com.norletor.newstudy.vo

/**
 * Immutable record of a live meeting's id, titles, cover image and URL.
 */
data class LiveMeeting(
    val coverImg: String,
    val liveTitle: String,
    val liveUrl: String,
    val meetingId: Int,
    val title: String
)
