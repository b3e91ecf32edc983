package com.norletor.newstudy.repository

import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.User
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared across the injection scope, so this class must hold no per-caller state.
 */
@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {
    // Auth
    suspend fun phoneLogin(aliToken: String) = req<User>(runCatching { api.phoneLogin(aliToken) })
    /**
     * runCatching turns any exception from the api call, cancellation included, into a failed
     * Result that req receives instead of it escaping here.
     */
    suspend fun wxLogin(code: String) = req<User>(runCatching { api.wxLogin(code) })
    suspend fun wxBind(sms: String, tel: String, unionId: String) =
        req<User>(runCatching { api.wxBindPhone(sms, tel, unionId) })
    suspend fun wxQuickBindPhone(token: String, phone: String) =
        req<User>(runCatching { api.wxQuickBindPhone(token, phone) })
    suspend fun codeLogin(phone: String, code: String) = req<User>(runCatching { api.codeLogin(phone, code) })
    suspend fun login(phone: String, pwd: String) = req<User>(runCatching { api.login(phone, pwd) })
    suspend fun sendResetCode(phone: String) = req<String>(runCatching { api.sendResetCode(phone) })
    suspend fun sendLogoutCode(phone: String) = req<String>(runCatching { api.sendLogoutCode(phone) })
    suspend fun unregister(phone: String, code: String) = req<Boolean>(runCatching { api.unregister(phone, code) })

}
