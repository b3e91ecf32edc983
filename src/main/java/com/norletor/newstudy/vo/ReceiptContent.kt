/*
 * Bundles ReceiptItem entries with a minCost value held as a Double.
 */
package com.norletor.newstudy.vo

data class ReceiptContent(
    val items: List<ReceiptItem>,
    val minCost: Double
)
