/*
 * Immutable value holder pairing two integers with an optional, nullable type name.
 */
package com.norletor.newstudy.vo

data class UploadFile(
    val gift: Int,
    val giftScore: Int,
    val giftTypeName: String?
)
