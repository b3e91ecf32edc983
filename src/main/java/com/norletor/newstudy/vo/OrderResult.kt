package com.norletor.newstudy.vo

/**
 * 支付结果vo
 *
 * @property onlineMeeting Int 是否为线上会议
 * @property orderCreateTime String 创建时间
 * @property orderNo String 订单号
 * @property orderPayTime String 支付时间
 * @property payDone Int
 * @property productName String 商品名
 * @property productPrice Double 商品价格
 */
data class OrderResult(
    val onlineMeeting: Int,
    val orderCreateTime: String,
    val orderNo: String,
    val orderPayTime: String,
    val payDone: Int,
    val productName: String,
    val productPrice: Double
)
