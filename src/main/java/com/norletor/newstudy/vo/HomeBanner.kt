/*
 * Groups banner items with a ratio string that defaults to "16:9" when the constructor omits it.
 */
package com.norletor.newstudy.vo

data class HomeBanner(
    val ratio: String = "16:9",
    val ad: List<BannerItem>
)
