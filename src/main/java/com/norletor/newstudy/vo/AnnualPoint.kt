/*
 * Immutable value holder for gift, gift score and gift type name, compared by value.
 */
package com.norletor.newstudy.vo

data class AnnualPoint(
    val gift: Int,
    val giftScore: Int,
    val giftTypeName: String
)
