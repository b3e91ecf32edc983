package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.Coupon
import com.norletor.newstudy.vo.OrderMeetDetails
import com.norletor.newstudy.vo.WXPayEntity
import javax.inject.Inject
import javax.inject.Singleton

/*
 * Suspend functions that call the remote API for meeting, course, payment and
 * live or replay record requests, and wrap each result for the shared request helper.
 */
@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService
) {

     /**
      * runCatching turns any throwable from the API call into a failed Result, so errors go to req
      * instead of escaping here; req decides what the caller sees on failure.
      */
     suspend fun getMeetOrderDetails(id: Int): OrderMeetDetails = req(runCatching { api.getMeetOrderDetails(id) })

    // === 订单 / 优惠券 / 支付 / 直播 ===
     suspend fun getOrderCoupon(id: Int, type: Int, coupon: String): List<Coupon> =
        req(runCatching { api.getOrderCoupon(id, type, coupon) })

     suspend fun aliPay(id: Int, orderType: String): String =
        req(runCatching { api.aliPay(id, orderType) })

     suspend fun wxPay(id: Int, orderType: String): WXPayEntity =
        req(runCatching { api.wxPay(id, orderType) })

     suspend fun sendMsg(price: Double, id: Int, type: Int): Boolean =
        req(runCatching { api.sendMsg(price, id, type) })

     suspend fun meetLiveRecord(id: Int): Boolean =
        req(runCatching { api.meetLiveRecord(id) })

     suspend fun courseLiveRecord(id: Int): Boolean =
        req(runCatching { api.courseLiveRecord(id) })

     /**
      * time and total are passed through unchanged; nothing here checks that time stays within
      * total.
      */
     suspend fun meetReplayRecord(id: Int, time: Long, total: Long): Boolean =
        req(runCatching { api.meetReplayRecord(id, time, total) })

     suspend fun courseReplayRecord(id: Int, time: Long, total: Long): Boolean =
        req(runCatching { api.courseReplayRecord(id, time, total) })

}
