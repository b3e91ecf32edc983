/*
 * Holds a record message, an integer success value and optional gift-score info.
 */
package com.norletor.newstudy.vo

data class RecordPoint(
    val giftScoreInfo: GiftScoreInfo?,
    val recordMsg: String,
    val recordSuccess: Int
)
