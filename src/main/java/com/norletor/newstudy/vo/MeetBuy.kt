/*
 * Holds one purchasable session with its chapter list and optional live room, passable between
 * Android components.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties.
 */
@Parcelize
data class MeetBuy(
    val chaptersList: List<Chapters>,//目录列表
    val hasOnLiveItem: Int,
    val liveItem: LiveItem?,//直播间
    val timeName: String,//场次名字
    val timesId: Int//场次id
) : Parcelable
