package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BannerItem
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.PointsRecord
import com.norletor.newstudy.vo.RoleType
import com.norletor.newstudy.vo.UserPoints
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Suspend calls that wrap the API service response in a Result and pass it on to req.
 */
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {

    /**
     * Nullable randStr and ticket are passed to the API service unchanged.
     */
    suspend fun sendCode(phone: String, randStr: String?, ticket: String?): String
            = req { api.sendCode(phone, randStr, ticket) }

    suspend fun sendBindCode(phone: String, randStr: String?, ticket: String?): Boolean
            = req { api.sendBindCode(phone, randStr, ticket) }

    suspend fun modifyPwd(phone: String, code: String, pwd: String): Boolean
            = req { api.modifyPwd(phone, code, pwd) }

    suspend fun getAD(type: Int): List<BannerItem> = req { api.getAD(type ) }

    suspend fun getRole(): RoleType = req { api.getRoleType() }

    suspend fun getPoints(): UserPoints = req { api.getPoints() }

    suspend fun getPointsDetail(page: Int): BasePage<PointsRecord>
            = req { api.getPointsDetail(page)}

    /**
     * Takes the same page argument as getPointsDetail; the In and Out variants differ only in
     * which ApiService method they call.
     */
    suspend fun getPointsDetailIn(page: Int): BasePage<PointsRecord>
            = req { api.getPointsDetailIn(page)}

    suspend fun getPointsDetailOut(page: Int): BasePage<PointsRecord>
            = req { api.getPointsDetailOut(page)}

}
