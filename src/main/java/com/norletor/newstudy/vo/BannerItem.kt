/*
 * Immutable banner record whose generated equality compares all seven fields, sort included.
 */
package com.norletor.newstudy.vo

data class BannerItem(
    val id: Int,
    val img: String,
    val jumpId: Int,
    val jumpWay: String,
    val link: String,
    val name: String,
    val sort: Int
)
