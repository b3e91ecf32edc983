/*
 * Groups the values an order is submitted with into one immutable data class that is compared and
 * copied by its fields.
 */
package com.norletor.newstudy.vo

data class OrderParams(
    val hearType: String,
    val einvoiceType: String,
    val company: String,
    val taxNum: String,
    val receiveUser: String,
    val receiveEmail: String,
    val receiveTelphone: String,
    val receiveAddress: String,
    val content: String,
    val useScore: Int,
    val couponId: Int?,
    val payType: String,
    val courseId: Int,
    val handleSelOrder: Int? = null,
    val handleSelPhones: List<String>? = null,
)
