/*
 * Wraps the list of hot search key strings as one value.
 */
package com.norletor.newstudy.vo

data class SearchHotKey(
    val hot: List<String>
)
