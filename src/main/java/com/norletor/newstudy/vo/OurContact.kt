package com.norletor.newstudy.vo

/**
 * 学院的联系方式
 *
 * @property telephones List<String> 电话
 * @property weChats List<String> 微信
 */
data class OurContact(
    val telephones: List<String>,
    val weChats: List<String>
)
