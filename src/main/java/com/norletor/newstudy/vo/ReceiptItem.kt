/*
 * Pairs a content string with a def flag; both are immutable.
 */
package com.norletor.newstudy.vo

data class ReceiptItem(
    val content: String,
    val def: Boolean
)
