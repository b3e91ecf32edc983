/*
 * Immutable user record; as a data class it gets value equality, copy and toString over all eight
 * fields.
 */
package com.norletor.newstudy.vo

data class DynamicUser(
    val alreadySign: Int,
    val customerId: Int,
    val headImagUrl: String,
    val identifyList: List<String>,
    val levelInfo: String,
    val maskPhone: String,
    val nickName: String,
    val score: Int
)
