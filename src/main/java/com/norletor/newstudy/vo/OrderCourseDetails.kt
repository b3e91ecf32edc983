package com.norletor.newstudy.vo

/**
 * 订单课程详情
 */
data class OrderCourseDetails(
    val currentBalance: Double,
    val effectInfo: String,
    val endPayTimeMillisecond: Long,
    val internalPurchase: Int,
    val invoiceId: Int,
    val invoiceStatus: Int,
    val isEnough: Int,
    val money: Double,
    val offlineAccountInfo: OfflineAccountInfo?,
    val onlinePay: Int,
    val orderCode: String,
    val orderCreateTime: String,
    val orderStatus: Int,
    val orderType: Int,
    val payTime: String,
    val priceInfo: String,
    val productList: List<Product>,
    val orderId: Int,
    val invoiceBtnText: String?,
    val invoiceConcatList: List<String>?
)
