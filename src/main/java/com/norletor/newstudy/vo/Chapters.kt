/*
 * Parcelable chapter holding its id, title and meeting items, with Parcelize generating the
 * parceling.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapters(
    val chapterId: Int,
    val onlineMeetingItemList: List<OnlineMeetingItem>,
    val title: String
) : Parcelable
