package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.MasterDetail
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.PurchasedMeet
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared by every injection point, so all callers go through the same ApiService.
 */
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {

    // ── Teacher ───────────────────────────────────────────────────────────────
    suspend fun getMasterList(page: Int): BasePage<CourseMaster> = req(runCatching { api.getMasterList(page) })

    // ── Teacher detail ────────────────────────────────────────────────────────
    suspend fun getMasterDetails(id: Int): MasterDetail = req(runCatching { api.getMasterDetails(id) })
    /**
     * runCatching turns any exception thrown by the service call into a failed Result, so req
     * receives both the success and failure cases instead of the exception escaping here.
     */
    suspend fun toggleMasterStar(id: Int): Boolean = req(runCatching { api.toggleMasterStar(id) })

    suspend fun getMasterCourse(id: Int, page: Int): BasePage<TabCourse> = req(runCatching { api.getMasterCourse(id, page) })

    suspend fun getMasterMeet(id: Int, page: Int): BasePage<TabMeet> = req(runCatching { api.getMasterMeet(id, page) })

    // ── Purchases ─────────────────────────────────────────────────────────────
    suspend fun getPurchasedCourse(key: String = ""): PurchasedCourse = req(runCatching { api.getPurchasedCourse(key) })

    suspend fun getPurchasedMeet(key: String = ""): PurchasedMeet = req(runCatching { api.getPurchasedMeet(key) })

    suspend fun getCourseFollow(page: Int): BasePage<TabCourse> = req(runCatching { api.getCourseFollow(page) })

}
