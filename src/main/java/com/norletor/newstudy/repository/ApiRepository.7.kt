package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.MeetDetail
import com.norletor.newstudy.vo.MeetPrepare
import com.norletor.newstudy.vo.OrderCommit
import com.norletor.newstudy.vo.OrderMeetParams
import com.norletor.newstudy.vo.OrderPreMeetInfo
import com.norletor.newstudy.vo.PackageDetails
import com.norletor.newstudy.vo.ServerPerson
import com.norletor.newstudy.vo.TabMeet
import javax.inject.Inject
import javax.inject.Singleton

// Suspend calls that fetch course, meeting, order and server data from the API,
// each wrapped in runCatching and unwrapped through req.
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {

    /**
     * runCatching captures any exception from the API call, including coroutine cancellation, into
     * the Result instead of throwing it here. What the caller then gets depends on req.
     */
    suspend fun getCourseMaster(id: Int): List<CourseMaster> {
        return req(runCatching { api.getCourseMaster(id) })
    }

    suspend fun getCoursePackage(id: Int): PackageDetails {
        return req(runCatching { api.getCoursePackage(id) })
    }

    /**
     * type and page are forwarded unchanged, with no range check here.
     */
    suspend fun getMeetList(type: Int, page: Int): BasePage<TabMeet> {
        return req(runCatching { api.getMeetList(type, page) })
    }

    suspend fun getMeetDetail(id: Int): MeetDetail {
        return req(runCatching { api.getMeetDetails(id) })
    }

    suspend fun getMeetPrepare(id: Int): MeetPrepare {
        return req(runCatching { api.getMeetPrepare(id) })
    }

    /**
     * Takes the same OrderMeetParams type as createMeetOrder, so one params object can serve both
     * calls.
     */
    suspend fun getMeetOrderPreInfo(param: OrderMeetParams): OrderPreMeetInfo {
        return req(runCatching { api.getMeetOrderPreInfo(param) })
    }

    suspend fun createMeetOrder(param: OrderMeetParams): OrderCommit {
        return req(runCatching { api.createMeetOrder(param) })
    }

    suspend fun getServerPerson(): List<ServerPerson> {
        return req(runCatching { api.getServerPerson() })
    }

}
