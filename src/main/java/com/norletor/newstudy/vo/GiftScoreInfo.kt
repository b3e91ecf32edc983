/*
 * Immutable record of a gift value, its score and its type name.
 */
package com.norletor.newstudy.vo

data class GiftScoreInfo(
    val gift: Int,
    val giftScore: Int,
    val giftTypeName: String
)
