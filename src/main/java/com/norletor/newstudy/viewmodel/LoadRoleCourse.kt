/*
 * Fetches one page of tab courses filtered by the filter set and a role type, then posts the
 * merged page to roleCourseData.
 */
package com.norletor.newstudy.viewmodel

import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.FilterSet

internal suspend fun CourseViewModel.loadRoleCourse(filterSet: FilterSet, roleType: Int, page: Int) {
    // Every value is sent as a string; type is fixed at "0" and courseIdentity carries roleType.
    val query = hashMapOf(
        "type" to "0",
        "sort" to filterSet.sortId.toString(),
        "label" to filterSet.labelId.toString(),
        "classifyId" to filterSet.classifyId.toString(),
        "courseIdentity" to roleType.toString(),
        "page" to page.toString()
    )

    val byte = apiRepo.getTabCourse(query)

    // A null response posts nothing, so observers keep the previous list.
    if (byte != null) {
        // The first page replaces the list, later pages are appended to it
        roleCourseData.postValue(
            BasePage(
                (if (page == 1) listOf() else roleCourseData.value?.data ?: listOf()) + byte.data,
                byte.hasMore
            )
        )
    }
}
