/*
 * Immutable comment value in which only rCustomerName and rHeadImg are nullable; all other fields
 * have non-null types.
 */
package com.norletor.newstudy.vo

data class ChildComment(
    val id: Int,
    val time: String,
    val customerName: String,
    val headImg: String,
    val rCustomerName: String?,
    val rHeadImg: String?,
    val starCount: Int,
    val currentStar: Int,
    val content: String,
    val commentType: Int,
    val starType: Int
)
