/*
 * Immutable data class pairing course ids and text fields with a list of attachment entries.
 */
package com.norletor.newstudy.vo

data class HomeworkDetail(
    val commitWork: Int,
    val courseId: Int,
    val courseWorkId: Int,
    val requireDesc: String,
    val title: String,
    val workAttachmentsList: List<HomeworkAttachments>
)
