/*
 * Adds client identification headers and the current token to every outgoing request, then
 * inspects each response. If the body parses as a BaseResponse with code 401, it clears the stored
 * token in both the DataStore and OAuthManager and opens LoginActivity. The body is read from a
 * buffered copy, so later readers still get the full response.
 */
package com.norletor.newstudy.net

import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.norletor.newstudy.App
import com.norletor.newstudy.ui.login.LoginActivity
import com.norletor.newstudy.vo.BaseResponse
import com.prirelin.common.putSync
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Singleton
class OAuthInterceptor @Inject constructor(
    private val manager: OAuthManager,
    private val app: App,
    private val gson: Gson,
    private val dataStore: DataStore<Preferences>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.request()
        .newBuilder()
        .addHeader("User-Agent", "AdvancedStudy-android")
        .addHeader("client-src", "AdvancedStudy-android")
        .addHeader("token", manager.accessToken)
        .build().also { Timber.d("当前Token:${if (manager.accessToken.isEmpty()) "" else "******"}") }
        .run(chain::proceed)
        .also {
            it.body?.source()?.run {
                // Loads the whole body into the source's buffer so it can be inspected without
                // consuming it.
                request(Long.MAX_VALUE)
                buffer
            }?.run {
                // Reads a clone, which leaves the original buffered bytes for the caller. The
                // charset falls back to UTF-8 when the content type names none.
                clone().readString(it.body?.contentType()?.charset() ?: Charsets.UTF_8)
            }?.run {
                // Bodies that are not JSON in the BaseResponse shape fail quietly and leave the
                // response unchanged.
                runCatching {
                    gson.fromJson(this, BaseResponse::class.java)
                }.onSuccess { baseResponse ->
                    if (baseResponse?.code == 401) {
                        dataStore.putSync("token", "")
                        manager.token = ""
                        val intent = Intent(app, LoginActivity::class.java)
                        // Starting an activity from the application context requires a new task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        app.startActivity(intent)
                    }
                }
            }
        }
}
