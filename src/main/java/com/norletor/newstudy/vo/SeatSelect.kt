package com.norletor.newstudy.vo

/**
 * 一列座位
 */
data class SeatSelect(
        val rowName: String,// 排名称 string
        val rowId: Int,// 排Id	int
        val seatTables: List<SeatTable>)
