/*
 * Immutable data class bundling numeric ids, cover and media strings and a title; its generated
 * equality compares all ten fields.
 */
package com.norletor.newstudy.vo

data class LatestCourse(
    val alreadyBuy: Int,
    val courseId: Int,
    val courseItemId: Int,
    val coverImg: String,
    val expertName: String,
    val id: Int,
    val links: String,
    val mediaId: String,
    val mediaUrl: String,
    val title: String
)
