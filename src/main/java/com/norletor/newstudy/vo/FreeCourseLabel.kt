/*
 * Pairs a label name with an integer code; equality compares both.
 */
package com.norletor.newstudy.vo

data class FreeCourseLabel(
    val name: String,
    val code: Int
)
