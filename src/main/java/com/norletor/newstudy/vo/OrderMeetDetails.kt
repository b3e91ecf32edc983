/*
 * Immutable details of one meeting order: balance, payment deadline in milliseconds, status codes,
 * invoice data, registrants and products used.
 */
package com.norletor.newstudy.vo

/**
 * Only offlineAccountInfo, invoiceBtnText and invoiceConcatList accept null; flags such as
 * isEnough and onlinePay are stored as Int.
 */
data class OrderMeetDetails(
    val currentBalance: Double,
    val endPayTimeMillisecond: Long,
    val internalPurchase: Int,
    val invoiceId: Int,
    val invoiceStatus: Int,
    val isEnough: Int,
    val meetingType: Int,
    val money: Double,
    val offlineAccountInfo: OfflineAccountInfo?,
    val onlinePay: Int,
    val orderCode: String,
    val orderCreateTime: String,
    val orderStatus: Int,
    val orderType: Int,
    val payTime: String,
    //会议报名人
    val personList: List<Person>,
    val priceInfo: String,
    //使用产品
    val productList: List<Product>,
    val orderId: Int,
    val invoiceBtnText: String?,
    val invoiceConcatList: List<String>?
)
