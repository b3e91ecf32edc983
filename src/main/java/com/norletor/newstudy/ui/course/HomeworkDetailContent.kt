/*
 * Draws the homework detail screen as a Compose column with a heading, the homework demand, a
 * scrolling list of comments and, when allowed, a submit button. It observes the view model's
 * homeworkDetails LiveData, so the screen recomposes whenever the details change. The comments
 * come from the view model's itemList. A trailing empty list item requests more comments each time
 * it enters composition, so scrolling to the end loads the next batch.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.compose.noRippleClickable

internal class HomeworkDetailContent(private val fragment: HomeworkDetailFragment) {

    @Composable
    operator fun invoke() {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // This holds the LiveData's current value, or null before one is set, and each later
            // change recomposes the column.
            val homeworkDetails by fragment.homeworkVM.homeworkDetails.observeAsState()
            fragment.Heading(fragment.homeworkName)

            fragment.HomeworkDemand(homeworkDetails)

            // weight(1f) makes the list take the height left between the demand and the button, so
            // the button stays pinned below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                itemsIndexed(fragment.homeworkVM.itemList) { index, item ->
                    fragment.ItemComment(position = index, item = item)
                }
                // 最后一个 item 用来触发加载
                item {
                    // Because the key is Unit, the effect runs once per entry into composition and
                    // again after the item scrolls out and back in; it also fires at once when the
                    // list is short enough for this item to be visible, such as an empty list.
                    LaunchedEffect(Unit) {
                        // 每次进入最后一个 item 都会执行
                        fragment.homeworkVM.getHomeworkComment(fragment.homeworkId)
                    }
                }
            }
            // The button is hidden when the details are still null or when commitWork is anything
            // other than 0.
            if (homeworkDetails?.commitWork == 0) {
                Text(
                    text = "提交作业",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .noRippleClickable {
                            // The click reads the LiveData value at that moment, not the composed
                            // snapshot; if it is null, the click does nothing.
                            fragment.homeworkVM.homeworkDetails.value?.let { detail ->
                                val bundle = Bundle()
                                bundle.putString("homework_demand", detail.requireDesc)
                                bundle.putInt("homework_id", fragment.homeworkId)
                                fragment.findNavController().navigate(
                                    R.id.action_to_homeworkCommit,
                                    bundle
                                )
                            }
                        }
                        .background(colorResource(R.color.tab))
                        .padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 6.dp),
                    color = Color.White
                )
            }
        }
    }
}
