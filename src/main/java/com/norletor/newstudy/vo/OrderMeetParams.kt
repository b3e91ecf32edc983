/*
 * Order request for a meeting; invoice, couponId and payType stay mutable for filling in later.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code for the constructor properties.
 */
@Parcelize
data class OrderMeetParams(
    val meetingId: Int,
    val channelSource: String,
    val meetingApplyPersonList: List<TicketPerson>,
    var invoice: OrderInvoice? = null,
    var couponId: Int = 0,
    var payType: String? = null
) : Parcelable
