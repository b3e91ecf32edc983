package com.norletor.newstudy.vo

// Property names mirror the numeric keys of the source data
data class LevelNamesMap(
    val `0`: String,
    val `1`: String,
    val `2`: String
)
