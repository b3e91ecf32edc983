/*
 * Groups purchased course items into four lists: finished, learning, live and not yet learned.
 */
package com.norletor.newstudy.vo

data class PurchasedCourse(
    val finishedCourseList: List<PurchasedCourseItem>,
    val learningCourseList: List<PurchasedCourseItem>,
    val liveCourseList: List<PurchasedCourseItem>,
    val notLearnCourseList: List<PurchasedCourseItem>
)
