package com.norletor.newstudy.vo

/**
 * Both values are plain strings. This class does not check the ticket; the server does.
 */
data class TXSlide(
        val randstr: String,// 随机字符串	String	用户业务自行填写
        val ticket: String// 会话票据	String	成功时返回用于服务端核验验证结果的票据。
)
