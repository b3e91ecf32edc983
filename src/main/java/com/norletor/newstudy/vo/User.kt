/*
 * Carries a user's account, organization, location and binding data; most fields are nullable, so
 * readers must handle missing values.
 */
package com.norletor.newstudy.vo

/**
 * Only bindWx is a var, so it alone can change after construction; because it takes part in the
 * generated equals and hashCode, changing it on an instance stored in a set or used as a map key
 * breaks lookups.
 */
data class User(
    val id: Int,
    val email: String?,
    val headImg: String?,
    val name: String?,
    val nickName: String?,
    val money: Double?,
    val telphone: String?,
    val token: String?,
    val needSelectIdentity: Int,
    val needBindPhone: Int,
    val bindPhoneBaseParams: String?,
    val identityNames: String?,
    val companyId: Int,
    val companyName: String?,
    val cityId: Int,
    val cityName: String?,
    val provinceId: Int,
    val provinceName: String?,
    var bindWx: Int
)
