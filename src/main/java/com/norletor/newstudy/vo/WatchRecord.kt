/*
 * Pairs an id with total and watching amounts as immutable Long values.
 */
package com.norletor.newstudy.vo

data class WatchRecord(
        val id: Int,
        val total: Long,
        val watching: Long
)
