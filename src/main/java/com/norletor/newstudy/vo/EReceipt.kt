/*
 * Immutable receipt record; the five unit fields default to empty strings, so callers may leave
 * them out.
 */
package com.norletor.newstudy.vo

data class EReceipt(
    val head: Int,
    val name: String,
    val phone: String,
    val email: String,
    val contentType:String,
    val unitCode:String="",
    val unitAddress:String="",
    val unitPhone:String="",
    val unitBank:String="",
    val unitBankCode:String=""
)
