/*
 * Immutable coupon record whose status and exchange flags stay raw Ints with no range check.
 */
package com.norletor.newstudy.vo

data class Coupon(
    val canExchange: Int,
    val condition: String,
    val exchangeType: Int,
    val id: Int,
    val name: String,
    val scopeName: String,
    val status: Int,
    val typeName: String,
    val useStatus: Int
)
