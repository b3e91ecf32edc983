package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.AnnualPoint
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.ChildComment
import com.norletor.newstudy.vo.CourseChapter
import com.norletor.newstudy.vo.HomeworkDetail
import com.norletor.newstudy.vo.ReplyItem
import com.norletor.newstudy.vo.UserComment
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * Scoped as a singleton, so every injection point shares this one instance and its ApiService.
 */
@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService
) {
    /**
     * Each call is wrapped in runCatching, so any exception from the api, CancellationException
     * included, reaches req as a failed Result rather than propagating here; req alone decides
     * what the caller gets.
     */
    suspend fun toggleMeetStar(id: Int): Boolean = req(runCatching { api.toggleMeetStar(id) })

    suspend fun getCourseItems(id: Int): List<CourseChapter> = req(runCatching { api.getCourseItems(id) })

    suspend fun getHomeworkDetail(id: Int): HomeworkDetail = req(runCatching { api.getHomeworkDetail(id) })

    suspend fun commitHomework(parts: List<MultipartBody.Part>): AnnualPoint =
        req(runCatching { api.commitHomework(parts) })

    suspend fun getHomeworkComment(id: Int, page: Int): BasePage<UserComment> =
        req(runCatching { api.getHomeworkComment(id, page) })

    suspend fun replyComment(id: Int, type: Int, content: String): ReplyItem =
        req(runCatching { api.replyComment(id, type, content) })

    suspend fun getChildComment(id: Int, page: Int): BasePage<ChildComment> =
        req(runCatching { api.getChildComment(id, page) })

    suspend fun starComment(id: Int, type: Int): AnnualPoint =
        req(runCatching { api.starComment(id, type) })
}
