/*
 * Immutable record of fifteen values; canNotExchangeReasons, condition and endTime are typed Any,
 * so callers must check their runtime type before using them.
 */
package com.norletor.newstudy.vo

data class OffersAndGift(
    val canExchange: Int,
    val canNotExchangeReasons: Any,
    val cardNo: String,
    val commodityId: Int,
    val commodityImg: String,
    val commodityName: String,
    val condition: Any,
    val endTime: Any,
    val exchangeType: Int,
    val id: Int,
    val name: String,
    val scopeName: String,
    val status: Int,
    val typeName: String,
    val useStatus: Int
)
