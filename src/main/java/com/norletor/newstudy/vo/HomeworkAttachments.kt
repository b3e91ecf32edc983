/*
 * Describes one attachment by its display name and download URL string.
 */
package com.norletor.newstudy.vo

data class HomeworkAttachments(
    val downLoadUrl: String,
    val name: String
)
