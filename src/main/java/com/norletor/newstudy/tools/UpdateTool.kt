package com.norletor.newstudy.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.FileProvider
import com.prirelin.common.dip
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads the new APK into the app's external Download dir and hands it to the package
 * installer through the FileProvider.
 */
class UpdateTool @Inject constructor() {
    private val okHttpClient = OkHttpClient()

    fun download(activity: Activity, url: String) {
        val context = activity.applicationContext
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        val main = Handler(Looper.getMainLooper())
        okHttpClient.newCall(Request.Builder().get().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post {
                    Toast.makeText(context, "下载出错，请重新尝试", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, context.dip(128))
                        show()
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) return onFailure(call, IOException("HTTP ${it.code}"))
                    try {
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    } catch (e: IOException) {
                        file.delete()
                        return onFailure(call, e)
                    }
                }
                main.post { install(context, file) }
            }
        })
    }

    private fun install(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
