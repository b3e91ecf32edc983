/*
 * Immutable course-master record that @Parcelize makes Parcelable, so it can travel inside
 * Bundles.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseMaster(
    val headImg: String,
    val id: Int,
    val name: String,
    val summary: String
) : Parcelable
