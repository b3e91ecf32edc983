/*
 * Downloads a URL with OkHttp into the app's external Documents directory under the given file
 * name, reporting progress as a fraction from 0 to 1. The call is enqueued, so both callbacks and
 * the progress listener run on an OkHttp background thread. Failures post a centered toast back to
 * the main looper.
 */
package com.norletor.newstudy.tools

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.norletor.newstudy.App
import com.prirelin.common.dip
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

@Singleton
class DownloadTool @Inject constructor(val app: App) {
    private val okHttpClient = OkHttpClient()
    fun downloadDoc(
        url: String,
        fileName: String,
        progressListener: ((Float) -> Unit)? = null
    ) {
        val file =
            File(
                app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                fileName
            )
        val request: Request = Request.Builder()
            .get()
            .url(url)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 回调运行在后台线程，Toast 需在主线程显示
                Handler(Looper.getMainLooper()).post {
                    Toast
                        .makeText(app, "下载出错，请重新尝试", Toast.LENGTH_SHORT)
                        .apply {
                            setGravity(Gravity.CENTER, 0, app.dip(128))
                        }
                        .show()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseBody: ResponseBody = response.body ?: return
                // Non-2xx responses are closed and routed through onFailure, so the user sees the
                // same toast as for network errors.
                if (!response.isSuccessful) {
                    response.close()
                    onFailure(call, IOException("Unexpected code ${response.code}"))
                    return
                }
                val inputStream: InputStream = responseBody.byteStream()
                val contentLength: Long = responseBody.contentLength()
                //输出地址
                val outputStream: OutputStream = file.outputStream()
                try {
                    // Copies in 1 KB chunks, and progress counts the bytes written so far.
                    val buffer = ByteArray(1024)
                    var progress = 0
                    var length: Int
                    // read returns -1 at end of stream, and length holds each chunk's byte count.
                    while ((inputStream.read(buffer).apply { length = this }) != -1) {
                        //写文件
                        outputStream.write(buffer, 0, length)
                        progress += length //记录总长度
                        //下载进度百分比
                        val progressPercentage = 1f * progress / contentLength
                        // For example, 512 of 2048 bytes gives 0.25. The guard skips reporting
                        // when the length is unknown (-1) or zero, because dividing by those gives
                        // meaningless values.
                        if (contentLength > 0) progressListener?.invoke(progressPercentage)
                    }
                    outputStream.flush()
                    // Without a known length no progress was reported, so report completion.
                    if (contentLength <= 0) progressListener?.invoke(1f)
                } catch (e: IOException) {
                    e.printStackTrace()
                    outputStream.close()
                    // The partially written file is deleted so a failed download leaves no
                    // truncated document.
                    file.delete()
                    onFailure(call, e)
                } finally {
                    // Closing the output stream and the body here releases the file and the
                    // connection whether the copy succeeded or failed.
                    outputStream.close()
                    responseBody.close()
                }
            }
        })
    }
}
