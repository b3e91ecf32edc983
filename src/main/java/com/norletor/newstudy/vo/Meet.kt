package com.norletor.newstudy.vo

/**
 * time is stored as a plain String, and nothing here parses or checks its format.
 */
data class Meet(
    val address: String,//地址
    val coverImg: String,//封面
    val meetingId: Int,//课程id
    val summary: String,//介绍
    val time: String,//时间
    val title: String//标题
)
