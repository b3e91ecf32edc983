/*
 * Pairs a list of live meetings with year-tagged purchased meeting groups.
 */
package com.norletor.newstudy.vo

data class PurchasedMeet(
    val liveMeetings: List<LiveMeeting>,
    val purchasedMeetings: List<PurchasedMeeting>
)
