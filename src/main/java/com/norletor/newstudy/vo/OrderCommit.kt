/*
 * Carries an order's ids, amount, payment deadline in milliseconds and optional offline account
 * details.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can pass between screens.
 */
@Parcelize
data class OrderCommit(
    val courseId: Int,
    val meetingId: Int,
    val onlineMeeting: Int,
    val productType: Int,
    val endPayTimeMillisecond: Long,
    val money: Double,
    val offlineAccountInfo: OfflineAccountInfo?,
    val orderId: Int,
    val shouldPay: Int
) : Parcelable
