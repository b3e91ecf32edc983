package com.norletor.newstudy.ui.course

import androidx.compose.runtime.Composable
import com.norletor.newstudy.vo.CourseLibrary

@Composable
fun CourseLibraryContent(list: List<CourseLibrary>, fragment: CourseFragment) =
    CourseLibDialogContent(list, fragment)()
