/*
 * Record of six values; only hasUnRead can be reassigned, and changing it changes equals and
 * hashCode.
 */
package com.norletor.newstudy.vo

data class NotificationType(
    val content: String,
    val groupId: Int,
    val groupType: Int,
    var hasUnRead: Int,
    val name: String,
    val time: String
)
