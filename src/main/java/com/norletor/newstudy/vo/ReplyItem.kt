/*
 * Pairs a reply comment with an optional annual-point gift score.
 */
package com.norletor.newstudy.vo

data class ReplyItem(
    val replyVo: ChildComment,
    val giftScoreVo: AnnualPoint?
)
