/*
 * Holds one course's detail as an immutable value, nesting the PackageCard, WorkModule and
 * CourseLibrary lists inside it.
 */
package com.norletor.newstudy.vo

import java.util.ArrayList

/**
 * Flags such as hasWork and alreadyBuy are plain Int values, and only workModules uses the
 * concrete java.util.ArrayList type.
 */
data class CourseDetail(
    val collect: Int,
    val courseId: Int,
    val courseItemCount: Int,
    val coverImg: String,
    val discountPrice: Double,
    val packageCardList: List<PackageCard>,
    val price: Double,
    val summary: String,
    val hasWork:Int,
    val workModules: ArrayList<WorkModule>,
    val title: String,
    val alreadyBuy: Int,
    val lastViewCourseItemId:Int,
    val hasDiscountPrice:Int,
    val courseFileDataList:List<CourseLibrary>,
    val showCertificate:Int
)
