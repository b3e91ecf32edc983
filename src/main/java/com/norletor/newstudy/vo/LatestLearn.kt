/*
 * Immutable data class with learn and live ids, counts, a cover, a URL and a title, all of
 * non-null types.
 */
package com.norletor.newstudy.vo

data class LatestLearn(
    val coverImg: String,
    val learnCount: Int,
    val learnId: Int,
    val learnType: Int,
    val live: Int,
    val liveItemId: Int,
    val liveUrl: String,
    val title: String,
    val totalCount: Int
)
