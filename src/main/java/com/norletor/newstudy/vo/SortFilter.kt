/*
 * Holds a name string paired with an integer code, compared by value as a data class.
 */
package com.norletor.newstudy.vo

data class SortFilter(val name: String, val code: Int)
