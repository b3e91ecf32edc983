package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.DynamicUser
import com.norletor.newstudy.vo.ModifyPerson
import com.norletor.newstudy.vo.OffersAndGift
import com.norletor.newstudy.vo.ReOpenReceipt
import com.norletor.newstudy.vo.ReceiptViewItem
import com.norletor.newstudy.vo.RecordPoint
import com.norletor.newstudy.vo.SignEveryday
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds suspend wrappers that call the API service and pass each outcome through
 * the shared result helper.
 */
@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService,
    ) {

    /**
     * time and total are passed to the service unchanged and in the same order, so the caller must
     * supply them in that order.
     */
    suspend fun courseReplayRecordNew(
        id :Int, time: Long, total: Long
    ): RecordPoint {
        // Any exception thrown by the service call is captured into a Result instead of
        // propagating out of this method; what the caller receives or sees thrown depends on
        // req(). Every method below follows this same pattern.
        return runCatching {
            api.courseReplayRecordNew(id, time, total)
        }.req()
    }

    suspend fun queryCouponList(code: String): BasePage<OffersAndGift> {
        return runCatching {
            api.queryCouponList(code)
        }.req()
    }

    suspend fun exchangeCoupon(code: String, type: Int): Boolean {
        return runCatching {
            api.exchangeCoupon(code,type)
        }.req()
    }

    suspend fun getUserInfo(): DynamicUser {
        return runCatching {
            api.getUserInfo()
        }.req()
    }

    suspend fun userSign(): SignEveryday{
        return runCatching {
            api.userSign()
        }.req()
    }

    suspend fun reOpenReceipt(params: ReOpenReceipt) :Boolean{
        return runCatching {
            api.reOpenReceipt(params)
        }.req()
    }

    suspend fun getReceiptDetails(id: Int): ReceiptViewItem{
        return runCatching {
            api.getReceiptDetails(id)
        }.req()
    }

    suspend fun modifyParticipant(param: ModifyPerson): Boolean {
        return runCatching {
            api.modifyParticipant(param)
        }.req()
    }


}
