package com.norletor.newstudy.vo

/**
 * Read-only level record pairing display fields with its LabelStaticsInfo list.
 */
data class LeveLists(
    val hasLevel: Int,
    val labelStaticsInfos: List<LabelStaticsInfo>,
    val levelName: String,
    val select: Int,
    val tipText: String
)
