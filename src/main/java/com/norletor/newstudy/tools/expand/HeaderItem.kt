/*
 * Pairs an optional header string with optional data; both default to null.
 */
package com.norletor.newstudy.tools.expand

data class HeaderItem<T>(val header: String? = null, val data: T? = null)
