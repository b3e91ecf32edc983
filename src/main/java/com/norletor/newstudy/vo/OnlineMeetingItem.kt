/*
 * Describes one online meeting item: an optional link, media id and URL, and integer flags.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code.
 */
@Parcelize
data class OnlineMeetingItem(
    val id: Int,
    val links: String?,  //文章链接
    val mediaId: String, //视频Id
    val mediaUrl: String,
    val read: Int,
    val title: String,
    val inLive: Int, //是否直播
    val itemContentType: Int
) : Parcelable
