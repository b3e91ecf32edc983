/*
 * Describes one course item; the attachment, link, media and rich-content fields are nullable, so
 * readers must handle null.
 */
package com.norletor.newstudy.vo

data class CourseItem(
    val attachmentName: String?,
    val attachmentSuffix: String?,
    val attachmentUrl: String?,
    val id: Int,
    val itemContentType: Int,
    val links: String?,
    val mediaId: String?,
    val mediaUrl: String?,
    val read: Int,
    val richContent: String?,
    val supportTryView: Int,
    val title: String,
    val inLive: Int
)
