package com.norletor.newstudy.tools

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Writes the bitmap as a JPEG named fileName into the shared Pictures folder. Returns its Uri, or
 * null when nothing was saved.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    } else {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        values.put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
    }
    val resolver = context.contentResolver
    val uri = runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }
        .getOrNull() ?: return null
    val saved = runCatching {
        resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
    }.getOrDefault(false)
    if (!saved) resolver.delete(uri, null, null)
    return if (saved) uri else null
}
