package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.Coupon
import com.norletor.newstudy.vo.FreeCourse
import com.norletor.newstudy.vo.HomeManager
import com.norletor.newstudy.vo.LatestCourse
import com.norletor.newstudy.vo.LatestLearn
import com.norletor.newstudy.vo.Notification
import com.norletor.newstudy.vo.NotificationType
import javax.inject.Inject
import javax.inject.Singleton

// Each call wraps the API response in a Result and hands it to req(), which unwraps the payload.
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {
    /**
     * Any exception thrown by the api call is caught by runCatching and handed to req() as a
     * failed Result, so it is not thrown from inside the lambda.
     */
    suspend fun getNotificationType(): List<NotificationType> = req(runCatching { api.getNotificationType() })
    suspend fun getNotification(id: Int, page: Int): BasePage<Notification> = req(runCatching { api.getNotification(id, page) })
    suspend fun getCoupon(type: Int, page: Int): BasePage<Coupon> = req(runCatching { api.getCoupon(type, page) })
    suspend fun commitRole(codes: String): Boolean = req(runCatching { api.commitRoleType(codes) })
    suspend fun latestCourse(): List<LatestCourse> = req(runCatching { api.getHomeLatestCourse() })
    suspend fun latestLearn(): List<LatestLearn> = req(runCatching { api.getLatestLearn() })
    suspend fun getHomeManager(): List<HomeManager> = req(runCatching { api.getHomeManager() })

    suspend fun getManagerList(page: Int): BasePage<HomeManager> = req(runCatching { api.getManagerList(page) })
    /**
     * id defaults to null, so callers may omit it; the null is passed unchanged to getFreeList
     * alongside page.
     */
    suspend fun freeList(page: Int, id: Int?=null): BasePage<FreeCourse> = req(runCatching { api.getFreeList(page, id) })

}
