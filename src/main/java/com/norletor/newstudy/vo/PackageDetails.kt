package com.norletor.newstudy.vo

//包月详情
data class PackageDetails(
    val collect: Int,
    val courseCount: Int,
    val coverImg: String,
    val discountPrice: Double,
    val alreadyBuy: Int,
    val id: Int,
    val price: Double,
    val summary: String,
    val title: String,
    val hasDiscountPrice: Int,
    val courseList: List<TabCourse>
)
