/*
 * Fetches one page of tab courses for the filter set and posts the merged page to tabCourseData.
 */
package com.norletor.newstudy.viewmodel

import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.FilterSet

internal suspend fun CourseViewModel.loadTabCourse(filterSet: FilterSet, page: Int) {
    // Same filter keys as the role query but without courseIdentity.
    val query = hashMapOf(
        "type" to "0",
        "sort" to filterSet.sortId.toString(),
        "label" to filterSet.labelId.toString(),
        "classifyId" to filterSet.classifyId.toString(),
        "page" to page.toString()
    )
    val byte2 = apiRepo.getTabCourse(query)

    // A null response posts nothing; for page 2, the items already held stay first, page 2's items
    // follow, and hasMore comes from the new response.
    if (byte2 != null) {
        // The first page replaces the list, later pages are appended to it
        tabCourseData.postValue(
            BasePage(
                (if (page == 1) listOf() else tabCourseData.value?.data ?: listOf()) + byte2.data,
                byte2.hasMore
            )
        )
    }
}
