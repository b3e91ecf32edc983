/*
 * Immutable meeting entry with address, time info, price range and status, passable between
 * Android components.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabMeet(
    val address: String,
    val coverImg: String,
    val id: Int,
    val priceRange: String,
    val status: Int,
    val timeInfo: String,
    val title: String
):Parcelable
