/*
 * Immutable course entry holding list price, discount price, study count, labels and cover image.
 */
package com.norletor.newstudy.vo

data class TabCourse(
    val coursePackage: Int,
    val coverImg: String,
    val discountPrice: Double,
    val id: Int,
    val labels: List<String>,
    val price: Double,
    val studyPersons: Int,
    val title: String,
    val hasDiscountPrice: Int
)
