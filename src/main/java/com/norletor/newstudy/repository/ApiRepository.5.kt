package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.CourseCertification
import com.norletor.newstudy.vo.CourseDetail
import com.norletor.newstudy.vo.CourseFilter
import com.norletor.newstudy.vo.FreeCourseLabel
import com.norletor.newstudy.vo.SearchHotKey
import com.norletor.newstudy.vo.SearchResult
import com.norletor.newstudy.vo.TabCourse
import javax.inject.Inject
import javax.inject.Singleton

// Each call wraps the api response in a Result, which req then unwraps.
@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService,
) {
    /**
     * runCatching turns anything the api call throws into a failed Result, so each method here
     * never throws on its own; what a caller gets on failure depends on how req handles that
     * Result.
     */
    suspend fun freeLabel(): List<FreeCourseLabel> = req(runCatching { api.getFreeLabel() })

    suspend fun getFreeRecommend(id: Int): List<TabCourse> = req(runCatching { api.getFreeRecommend(id) })

    suspend fun getSearchHot(): SearchHotKey = req(runCatching { api.getSearchHotKey() })

    suspend fun searchKey(key: String, type: Int): List<SearchResult> = req(runCatching { api.searchKey(key, type) })

    /**
     * The map goes to the api unchanged, with no keys added or checked here.
     */
    suspend fun getTabCourse(params: Map<String, String>): BasePage<TabCourse> = req(runCatching { api.getTabCourse(params) })

    suspend fun getCourseFilter(): CourseFilter = req(runCatching { api.getCourseFilter() })

    suspend fun getCourseDetail(id: Int): CourseDetail = req(runCatching { api.getCourseDetails(id) })

    suspend fun getCertification(id: Int): CourseCertification = req(runCatching { api.getCertification(id) })

    suspend fun toggleCourseStar(id: Int): Boolean = req(runCatching { api.toggleCourseStar(id) })
}
