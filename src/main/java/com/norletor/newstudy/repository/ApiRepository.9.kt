package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.MyOrder
import com.norletor.newstudy.vo.OrderCommit
import com.norletor.newstudy.vo.OrderCourseDetails
import com.norletor.newstudy.vo.OrderParams
import com.norletor.newstudy.vo.OrderPreInfo
import com.norletor.newstudy.vo.OrderResult
import com.norletor.newstudy.vo.ReceiptContent
import com.norletor.newstudy.vo.TabMeet
import javax.inject.Inject
import javax.inject.Singleton

// Suspend calls that fetch follow lists, orders, receipts and course order details
// from the API service, each result passed through req.
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {

    // 我关注的课程会
    suspend fun getMeetFollow(page: Int): BasePage<TabMeet> {
        // runCatching catches every Throwable, including the CancellationException thrown when the
        // calling coroutine is cancelled, so that case also reaches req as a failed Result.
        val o = runCatching { api.getMeetFollow(page) }
        return req(o)
    }

    // 我关注的大师
    suspend fun getMasterFollow(page: Int): BasePage<CourseMaster> {
        val o = runCatching { api.getMasterFollow(page) }
        return req(o)
    }

    // ========== 订单 ==========

    // 我的订单列表
    suspend fun getMyOrder(page: Int, type: Int): BasePage<MyOrder> {
        val o = runCatching { api.getMyOrder(page, type) }
        return req(o)
    }

    // 下单前信息
    suspend fun getOrderPreInfo(id: Int, coupon: Int?, count: Int? = null): OrderPreInfo {
        // A null coupon or count goes to the service unchanged; count is null when callers omit
        // it.
        val o = runCatching { api.getOrderPreInfo(id, coupon, count) }
        return req(o)
    }

    // 开票须知
    suspend fun getReceiptContent(type: String): ReceiptContent {
        val o = runCatching { api.getReceiptContent(type) }
        return req(o)
    }

    // 提交订单
    suspend fun createOrder(param: OrderParams): OrderCommit {
        // Any exception from the call is held in the Result, so what callers see on failure
        // depends on req.
        val o = runCatching { api.createOrder(param) }
        return req(o)
    }

    // 查询订单状态
    suspend fun queryOrder(id: Int, type: Int): OrderResult {
        val o = runCatching { api.queryOrder(id, type) }
        return req(o)
    }

    // 订单详情
    suspend fun getCourseOrderDetails(id: Int): OrderCourseDetails {
        val o = runCatching { api.getCourseOrderDetails(id) }
        return req(o)
    }
}
