/*
 * Collects the tax, contact, address and bank fields for one order, identified by orderId and
 * orderType, as an immutable value.
 */
package com.norletor.newstudy.vo

data class ReOpenReceipt(
    val orderId: Int,
    val orderType: String,
    val hearType: String,
    val company: String,
    val taxNum: String,
    val receiveEmail: String,
    val receiveTelphone: String,
    val content: String,
    val address: String,
    val addressTel: String,
    val bankAccount: String,
    val bankNum: String,
    val einvoiceType: String="ELECTRONIC",
)
