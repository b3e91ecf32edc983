/*
 * Immutable meeting data whose seat map URL and both selection lists may be null.
 */
package com.norletor.newstudy.vo

data class MeetPrepare(
    val meetingId: Int,
    val meetingType: Int,
    val seatMapViewUrl: String?,
    val needIdentityNum: Int,
    val seatSelects: List<SeatSelect>?,
    val timeSelects: List<TimeSelect>?
)
