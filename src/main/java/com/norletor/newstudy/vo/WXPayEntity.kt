/*
 * Carries payment-request values, all as immutable strings, compared and copied by value as a data
 * class.
 */
package com.norletor.newstudy.vo

data class WXPayEntity(
        val appId:String,
        val timeStamp:String,
        val nonceStr:String,
        val paySign:String,
        val signType:String,
        val packageInfo:String,
        val prepayId:String,
        val partnerId:String,
        val formatSignType:String
)
