/*
 * Maps a list index to its item's key; out-of-range indexes throw.
 */
package com.norletor.newstudy.ui.course

private class ItemKeyMapper<T>(private val key: Function1<T, Any?>, private val items: List<T>) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? {
    return key(items[p1])
}}
