package com.norletor.newstudy.vo

/**
 * userCount is the only mutable field, and changing it also changes equals and hashCode.
 */
data class SeatTable(
        val tableName: String,// 座位名称	string
        val rowName: String,// 排名称	string
        val leftSeatCount: Int,// 剩余座位数	int
        val price: Double,// 座位价格
        val tableId: Int,// 座位Id	int
        val rowId: Int,// 排Id	int
        var userCount: Int = 0)
