/*
 * Immutable classification entry of id, image string and name, compared by all three.
 */
package com.norletor.newstudy.vo

data class CourseClassIfy(
    val classifyId: Int,
    val img: String,
    val name: String
)
