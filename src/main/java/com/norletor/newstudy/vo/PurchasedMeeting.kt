/*
 * Groups OnlineMeet entries under one year, which is stored as a String.
 */
package com.norletor.newstudy.vo

data class PurchasedMeeting(
    val list: List<OnlineMeet>,
    val year: String
)
