/*
 * Attendee details for a ticket: contact, identity, employer, city and province ids with names,
 * plus selected times, row and table ids.
 */
package com.norletor.newstudy.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketPerson(
    val name: String,
    val phone:String,
    val identityCardNumber:String,
    val email:String,
    val companyName:String,
    val job:String,
    val cityId: String,
    val cityName: String,
    val provinceId: String,
    val provinceName: String,
    val timesId: Int,
    val rowId: Int,
    val tableId:Int
):Parcelable
