/*
 * Holds one free course's cover, text and video id; @Parcelize makes it passable through Bundles
 * and Intents.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeCourse(
    val coverImg: String,
    val id: Int,
    val summary: String,
    val title: String,
    val videoId: String,
    val subTitle: String
) : Parcelable
