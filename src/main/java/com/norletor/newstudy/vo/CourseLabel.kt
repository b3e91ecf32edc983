/*
 * Pairs an Int label with its name, and equality compares both fields.
 */
package com.norletor.newstudy.vo

data class CourseLabel(
    val label: Int,
    val name: String
)
