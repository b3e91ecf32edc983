package com.norletor.newstudy.vo

/**
 * Data class equality compares every field, so a changed star count makes two instances unequal.
 */
data class MasterDetail(
    val hasStar: Boolean,//是否收藏
    val headImg: String,//头像
    val id: Int,//导师id
    val introduce: String,//介绍
    val star: Int,//收藏的数量
    val name: String,//名称
    val summary: String//摘要
)
