/*
 * Immutable record of five values; the data class supplies equality, hashing and copy.
 */
package com.norletor.newstudy.vo

data class MyVer(
    val apkUrl: String,
    val forceUpdate: Boolean,
    val newVersion: String,
    val updateDescription: String,
    val versionCode: Int
)
