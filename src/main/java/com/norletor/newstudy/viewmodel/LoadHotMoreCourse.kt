package com.norletor.newstudy.viewmodel

import com.norletor.newstudy.vo.BasePage

/**
 * Pages count from 1; page 1 starts a fresh list.
 */
internal suspend fun CourseViewModel.loadHotMoreCourse(sort: Int, page: Int) {
    val query = hashMapOf(
        "type" to "2",
        "sort" to sort.toString(),
        "page" to page.toString()
    )

    val byte = apiRepo.getTabCourse(query)

    // A null response posts nothing, so the list stays as it was.
    if (byte != null) {
        // The first page replaces the list, later pages are appended to it
        hotMoreCourse.postValue(
            BasePage(
                (if (page == 1) listOf() else hotMoreCourse.value?.data ?: listOf()) + byte.data,
                byte.hasMore
            )
        )
    }
}
