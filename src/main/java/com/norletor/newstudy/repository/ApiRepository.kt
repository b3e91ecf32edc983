package com.norletor.newstudy.repository

import android.view.Gravity
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.norletor.newstudy.App
import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.vo.BaseResponse
import com.norletor.newstudy.vo.LaunchAD
import com.norletor.newstudy.vo.MyVer
import com.norletor.newstudy.vo.User
import com.norletor.newstudy.vo.WebContent
import com.prirelin.common.dip
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody

@Singleton
class ApiRepository @Inject constructor(
    private val api: ApiService,
    private val dataStore: DataStore<Preferences>,
    private val app: App,
    private val gson: Gson,
) {   
    /**
     * Time in ms of the last 401 toast. Starting at 0 lets the first 401 always show, and the
     * singleton shares it across all requests.
     */
    private var intervalTime = 0L

    // Short toast shown in the middle of the screen, lifted by 128dp
    private fun String?.toast() {
        Toast.makeText(app, this, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, app.dip(128))
            show()
        }
    }

    /**
     * Returns data only when the response code is 0. A thrown exception, a null response or any
     * other code yields null, so every caller must handle null.
     */
    private fun <T> req(block: Result<BaseResponse<T>>): T? {
        block.exceptionOrNull()?.run {
            // A missing host (no network) is only logged, without a toast.
            if (this is UnknownHostException) {
                println("--->>>无网络 异常")
            } else {
                "出现异常:${this.message}".toast()
                println("出现异常:${this.message}")
            }
        }
        val resp = block.getOrNull()
        var data: T? = null
        resp?.run {
            when (code) {
                0 -> {
                    data = this.data
                }
                401 -> {
                    // Throttle the message to at most one every 2 seconds
                    if (System.currentTimeMillis() - intervalTime > 2000) {
                        intervalTime = System.currentTimeMillis()
                        msg.toast()
                    }
                }
                else -> {
                    // Any other nonzero code shows the server's msg every time.
                    msg.toast()
                }
            }
        }
        return data
    }

    suspend fun getAgreement() = req(runCatching { api.getAgreement() })

    suspend fun getTicket() = req(runCatching { api.getTicket() })

    suspend fun modifyUserAvatar(file: RequestBody) =
        req(runCatching { api.modifyUserAvatar(file) })

    suspend fun modifyUserInfo(params: Map<String, String>) =
        req(runCatching { api.modifyUserInfo(params) })

    suspend fun checkVersion() = req(runCatching { api.checkVersion() })

    suspend fun unbindWX() = req(runCatching { api.unbindWX() })
    suspend fun bindWX(code: String) = req(runCatching { api.bindWX(code) })

    suspend fun getAD() = req(runCatching { api.getAD() })

}
