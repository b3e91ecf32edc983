/*
 * Generic page wrapper that pairs one list of items with a hasMore flag.
 */
package com.norletor.newstudy.vo

data class BasePage<T>(
    val data : List<T>,
    val hasMore: Boolean
)
