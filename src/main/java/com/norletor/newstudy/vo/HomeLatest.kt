/*
 * Holds the latest courses as one list field for a section.
 */
package com.norletor.newstudy.vo

data class HomeLatest(
    val latestCourse: List<LatestCourse>
)
