/*
 * Holds one comment with its attachments, author, star counts and text, all non-null and
 * read-only.
 */
package com.norletor.newstudy.vo

/**
 * As a plain class, not a data class, two instances with identical fields are not equal, and no
 * copy method exists.
 */
class UserComment(
    val attachments: List<HomeworkAttachments>,
    val bestCommit: Int,
    val commentCount: Int,
    val commentType: Int,
    val commitCustomerName: String,
    val commitTime: String,
    val content: String,
    val currentStar: Int,
    val headImg: String,
    val id: Int,
    val starCount: Int,
    val starType: Int
)
