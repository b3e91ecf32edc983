/*
 * Session slot with seat counts and price; only userCount is mutable and defaults to zero.
 */
package com.norletor.newstudy.vo

data class TimeSelect(
    val endTime:String,//结束时间
    val leftSeatCount:Int,//剩余座位
    val limitSeat:Int,//总座位
    val price:Double,//课程费用
    val startTime:String,
    val timeId:Int,
    val timesName:String,
    var userCount:Int=0
)
