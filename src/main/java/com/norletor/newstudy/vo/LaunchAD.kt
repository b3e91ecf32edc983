/*
 * Holds a launch ad entry's seven read-only fields, compared by value.
 */
package com.norletor.newstudy.vo

data class LaunchAD(
    val frequency: Int,
    val id: Int,
    val img: String,
    val innerId: String,
    val innerType: String,
    val sort: Int,
    val type: String
)
