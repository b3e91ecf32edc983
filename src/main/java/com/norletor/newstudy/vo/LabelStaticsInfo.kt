/*
 * Immutable pair of a name and a percent kept as a String, not a number.
 */
package com.norletor.newstudy.vo

data class LabelStaticsInfo(
    val name: String,
    val percent: String
)
