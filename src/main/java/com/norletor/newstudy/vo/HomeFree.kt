/*
 * Wraps the list of free courses in a single holder object.
 */
package com.norletor.newstudy.vo

data class HomeFree(
    val free: List<FreeCourse>
)
