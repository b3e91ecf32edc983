/*
 * Finds, lists, opens and imports documents kept in the app-specific external Documents directory.
 * fileExists, getLocalFiles and the name-based openFile all resolve names against that directory.
 * Both openFile overloads turn the file into a FileProvider content URI under the authority
 * packageName + ".provider", choose a MIME type from the name's ending, and pass the intent to
 * startViewer. Imports run the other way: chooseFile builds a picker intent, and the returned Uri
 * goes to getRealPathFromUri for a path or to uriToFileApiQ for a readable File.
 */
package com.norletor.newstudy.tools

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.prirelin.common.dip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlin.math.roundToLong

private const val DOC = "application/msword"

private const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

private const val PPT = "application/vnd.ms-powerpoint"

private const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

private const val XLS = "application/vnd.ms-excel"

private const val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

private const val PDF = "application/pdf"

/**
 * These are the types the chooseFile picker accepts. Unlike openFile, the list has no image types,
 * and "application/x-excel" is accepted alongside XLS. openFile repeats the type strings as
 * literals, so changing a type means editing both places.
 */
private val mimeTypes = arrayOf(DOC, DOCX, PDF, PPT, PPTX, XLS, "application/x-excel", XLSX)


fun fileExists(context: Context, fileName: String): Boolean {
    // The name is resolved inside the Documents directory, and despite the variable name this is
    // the target file. exists() also returns true for a directory with that name.
    val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
    return (dir.exists())
}

// 根据文件名打开文件
fun openFile(context: Context, fileName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // getUriForFile throws if the file lies outside the provider's configured paths. The URI is
    // built before the extension check, so even unsupported names must map.
    val uri = FileProvider.getUriForFile(
        context, context.packageName + ".provider",
        File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            fileName
        )
    )
    // The read grant lets the viewer open the content URI. NEW_TASK is required because the
    // context may not be an Activity.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Matching is case-sensitive and goes in order. ".doc" does not match "x.docx", because
    // endsWith compares the whole ending. "report.PDF" matches no branch and falls to else.
    when {
        fileName.endsWith(".pdf") -> {
            intent.setDataAndType(uri, "application/pdf")
        }
        fileName.endsWith(".doc") -> {
            intent.setDataAndType(uri, "application/msword")
        }
        fileName.endsWith(".docx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        }
        fileName.endsWith(".xls") -> {
            intent.setDataAndType(uri, "application/vnd.ms-excel")
        }
        fileName.endsWith(".xlsx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        }
        fileName.endsWith(".ppt") -> {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        }
        fileName.endsWith(".pptx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        }
        fileName.endsWith(".png") -> {
            intent.setDataAndType(uri, "image/png")
        }
        fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> {
            intent.setDataAndType(uri, "image/jpeg")
        }
        else -> {
            Toast.makeText(context, "暂不支持打开该文件", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, context.dip(128))
                show()
            }
            // The early return means no intent is started for unsupported endings.
            return
        }
    }
    startViewer(context, intent)
}

// 重载函数，根据文件打开文件
fun openFile(context: Context, file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // This works like the name-based overload, but the file can be anywhere the provider covers.
    // Matching uses file.name.
    val uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    when {
        file.name.endsWith(".pdf") -> {
            intent.setDataAndType(uri, "application/pdf")
        }
        file.name.endsWith(".doc") -> {
            intent.setDataAndType(uri, "application/msword")
        }
        file.name.endsWith(".docx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        }
        file.name.endsWith(".xls") -> {
            intent.setDataAndType(uri, "application/vnd.ms-excel")
        }
        file.name.endsWith(".xlsx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        }
        file.name.endsWith(".ppt") -> {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        }
        file.name.endsWith(".pptx") -> {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        }
        file.name.endsWith(".png") -> {
            intent.setDataAndType(uri, "image/png")
        }
        file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") -> {
            intent.setDataAndType(uri, "image/jpeg")
        }
        else -> {
            Toast.makeText(context, "暂不支持打开该文件", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, context.dip(128))
                show()
            }
            return
        }
    }
    startViewer(context, intent)
}

// Both openFile overloads end here: with no app for the type, the user is told instead of a crash.
private fun startViewer(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "没有可以打开此附件的应用", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, context.dip(128))
            show()
        }
    }
}

fun getLocalFiles(context: Context): List<File> {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    // The !! makes a missing external Documents directory throw. listFiles returning null gives an
    // empty list, and the order of entries is not guaranteed.
    return dir!!.listFiles()?.asList() ?: emptyList()
}

fun getFileCreateTime(file: File): String {
    // This is the last-modified time, not a true creation time. A missing file reports 0, which
    // formats as the epoch.
    val date = Date(file.lastModified())
    return FileFormat.dataFormat.format(date)
}

fun chooseFile(): Intent {
    return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    }
}

fun getRealPathFromUri(context: Context, uri: Uri): String {
    var realPath = ""
    when (uri.scheme) {
        null, ContentResolver.SCHEME_FILE -> {
            realPath = uri.path.toString()
        }
        ContentResolver.SCHEME_CONTENT -> {
            context.contentResolver
                .query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                        realPath = cursor.getString(columnIndex)
                    }
                }
            // The second query runs only when the first one found a value. It reads the same DATA
            // column without a projection and keeps the earlier value if the cursor is empty.
            if (realPath.isNotEmpty()) {
                context.contentResolver
                    .query(uri, null, null, null, null)
                    ?.use { cursor ->
                        realPath = if (cursor.moveToFirst()) {
                            val columnIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                            cursor.getString(columnIndex)
                        } else realPath
                    }
            }
        }
    }
    // Any other scheme, or a query with no rows, leaves the empty string.
    return realPath
}

fun uriToFileApiQ(uri: Uri?, context: Context): File? {
    // A file URI is wrapped without copying. A content URI is copied into cacheDir. Any other
    // scheme returns null.
    if (uri == null) return null
    var file: File? = null
    if (uri.scheme == ContentResolver.SCHEME_FILE) file = File(uri.path) else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        //把文件复制到沙盒目录
        val contentResolver = context.contentResolver
        // The name is the current millis plus a rounded 1000 to 2000. For example, 1,000,000 ms
        // with random 0.25 gives 1,001,250. When the MIME type has no known extension, the
        // concatenation appends the text null.
        val filename =
            "${System.currentTimeMillis() + (1000 * (Math.random() + 1)).roundToLong()}." + MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(contentResolver.getType(uri))
        try {
            val ios = contentResolver.openInputStream(uri)!!
            val cacheFile = File(context.cacheDir.absolutePath, filename)
            ios.use {
                // Both streams are closed by use. file is set only after copyTo finishes, so a
                // failed copy returns null.
                FileOutputStream(cacheFile).use { fos ->
                    ios.copyTo(fos)
                    // The copy is kept even if closing the streams fails
                    file = cacheFile
                }
            }
        } catch (e: IOException) {
            // An IOException from opening or copying is only logged, and the function then returns
            // null.
            e.printStackTrace()
        }
    }
    return file
}
