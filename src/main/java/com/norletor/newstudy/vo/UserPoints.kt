/*
 * Groups a customer's point score and sign value with three point-record lists and rule tips, held
 * as read-only values.
 */
package com.norletor.newstudy.vo

/**
 * Rule tips appear both as a list of strings and as a single string.
 */
data class UserPoints(
    val consumeScoreList: List<PointsRecord>,
    val customerId: Int,
    val inScoreList: List<PointsRecord>,
    val score: Int,
    val scoreDetailList: List<PointsRecord>,
    val scoreRuleTipsList: List<String>,
    val scoreRuleTips: String,
    val sign: Int,
    val tips: String
)
