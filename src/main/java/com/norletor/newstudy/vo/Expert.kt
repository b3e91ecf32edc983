/*
 * Expert record whose star field alone is mutable, yet still counts toward equality and hashCode.
 */
package com.norletor.newstudy.vo

data class Expert(
    val expertId: Int,
    val headImg: String,
    val introduce: String,
    val name: String,
    var star: Int,
    val summary: String
)
