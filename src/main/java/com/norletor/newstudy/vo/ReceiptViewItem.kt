package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 获取用户所有发票参数
 */
@Parcelize
data class ReceiptViewItem(
    val address: String?,
    val addressTel: String?,
    val bankAccount: String?,
    val bankNum: String?,
    val company: String,
    val content: String,
    val einvoiceType: String,
    val hearType: String,
    val id: Int,
    val money: Double,
    val receiveAddress: String,
    val receiveEmail: String,
    val receiveTelphone: String,
    val receiveUser: String,
    val taxNum: String
):Parcelable
