/*
 * Renders a rounded white card in Compose, with one list row per CourseLibrary entry; each row is
 * drawn by the owning CourseFragment's FileItem composable, so row layout lives in the fragment.
 */
package com.norletor.newstudy.ui.course

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletor.newstudy.vo.CourseLibrary

// Dialog body: a centered title above the list of course files.
internal class CourseLibDialogContent(private val list: List<CourseLibrary>, private val courseFragment: CourseFragment) {
  @Composable
  operator fun invoke() {
    // Clip is applied before background, so the white fill is cut to the 8dp rounded corners;
    // swapping them would paint square corners.
    Column(modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color.White)) {
      Text(
        "\u8bfe\u7a0b\u8d44\u6599",
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
        fontSize = 18.sp
      )
      // Only visible rows are composed; an empty list leaves the title alone in the card.
      LazyColumn {
        items(list) { library ->
          courseFragment.FileItem(library)
        }
      }
    }
}}
