package com.norletor.newstudy.vo

/**
 * Only purchasedTimesList may be null, so callers must handle both null and an empty list.
 */
data class MeetDetail(
    val canSinUp: Int,//是否能报名
    val collect: Int,
    val guide: String,
    val coverImg: String,//封面图
    val id: Int,//课程id
    val isAnnualMeeting: Int,
    val onlineMeeting: Int,
    val meetingType: Int,
    val priceRange: String,//价格
    val status: Int,
    val summary: String,//摘要
    val title: String,//标题
    val address: String,//地址
    val timeInfo: String,//时间
    val purchasedTimesList: ArrayList<MeetBuy>?//可购买的场次列表
)
