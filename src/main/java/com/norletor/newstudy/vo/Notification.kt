/*
 * Immutable record of six values, five strings and one integer, compared by value.
 */
package com.norletor.newstudy.vo

data class Notification(
    val content: String,
    val img: String,
    val innerJumpId: Int,
    val jumpUrl: String,
    val jumpWay: String,
    val time: String
)
