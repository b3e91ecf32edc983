package com.norletor.newstudy.vo

/**
 * 票
 */
data class MeetTicket(
    val ticketName: String,
    val timesId: Int = 0,
    val rowId: Int = 0,
    val tableId: Int = 0,
    var person: TicketPerson? = null,
)
