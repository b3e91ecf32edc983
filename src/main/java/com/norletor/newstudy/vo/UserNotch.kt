/*
 * Pairs a list of level entries with the index of the selected entry.
 */
package com.norletor.newstudy.vo

data class UserNotch(
    val leveLists: List<LeveLists>,
    val selectIndex: Int
)
