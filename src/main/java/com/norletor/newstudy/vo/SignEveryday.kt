package com.norletor.newstudy.vo

/**
 * Nothing here limits style to the codes 1 to 5 listed below.
 */
data class SignEveryday(
        val score: Int,
        val name: String,
        val img: String,
        val content: String,
        val style: Int //1 报名 2签到 3 视频成绩 4图文成绩 5课程
)
