/*
 * Work id and name, made Parcelable by the parcelize plugin's generated implementation.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkModule(
        val workId:Int,
        val workName:String
):Parcelable
