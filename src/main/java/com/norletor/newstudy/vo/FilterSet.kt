/*
 * Immutable trio of classify, label and sort ids, compared by value.
 */
package com.norletor.newstudy.vo

data class FilterSet(
    val classifyId:Int,
    val labelId:Int,
    val sortId:Int
)
