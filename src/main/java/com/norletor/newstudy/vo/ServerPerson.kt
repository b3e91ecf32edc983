package com.norletor.newstudy.vo

/**
 * Only identityCardNumber may be null. The generated toString prints every field, including the
 * phone and ID number.
 */
data class ServerPerson(
        val cityId: Int,// 市id	int
        val cityName: String,// 市名称	string
        val companyName: String,// 公司名	string
        val email: String,// 邮箱	string
        val id: Int,// 用户id	int
        val identityCardNumber: String?,// 身份证号	string
        val job: String,// 职务	string
        val name: String, // 姓名	string
        val phone: String,// 手机号码	string
        val provinceId: Int,// 省id	int
        val provinceName: String//省名称	string
)
