/*
 * Wraps a list of CourseMaster entries in one holder object.
 */
package com.norletor.newstudy.vo

data class HomeMaster(
    val master: List<CourseMaster>
)
