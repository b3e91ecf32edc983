/*
 * Holds one product's ids, name and cover image as an immutable value.
 */
package com.norletor.newstudy.vo

data class Product(
    val coursePackage: Int,
    val productId: Int,
    val productName: String,
    val coverImg: String
)
