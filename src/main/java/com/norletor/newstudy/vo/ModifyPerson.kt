/*
 * Immutable person details where every field is a non-null String.
 */
package com.norletor.newstudy.vo

data class ModifyPerson(
    val name: String,
    val phone: String,
    val job: String,
    val cityId: String,
    val provinceId: String,
    val meetingApplyDescId: String,
)
