/*
 * Chapter record nesting CourseItem values; equality also compares courseItemList by list
 * equality.
 */
package com.norletor.newstudy.vo

data class CourseChapter(
    val chapterId: Int,
    val courseItemList: List<CourseItem>,
    val title: String,
    val alreadyBuy: Int
)
