/*
 * Immutable record of order, payment and invoice fields; only offlineAccountInfo, invoiceBtnText
 * and invoiceConcatList may be null, and money is a Double.
 */
package com.norletor.newstudy.vo

data class MyOrder(
    val invoiceId: Int,
    val invoiceStatus: Int,
    val endPayTimeMillisecond: Long,
    val orderCode: String,
    val orderId: Int,
    val orderStatus: Int,
    val orderStatusName: String,
    val money: Double,
    val onlinePay: Int,
    val orderType: Int,
    val productName: List<String>,
    val offlineAccountInfo: OfflineAccountInfo?,
    val invoiceBtnText: String?,
    val invoiceConcatList: List<String>?
)
