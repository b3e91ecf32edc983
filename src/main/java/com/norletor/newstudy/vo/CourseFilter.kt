/*
 * Pairs the classification list with the label list so both travel as one value.
 */
package com.norletor.newstudy.vo

data class CourseFilter(
    val courseClassIfyList: List<CourseClassIfy>,
    val courseLabelList: List<CourseLabel>
)
