/*
 * Shows the question view picked by choiceType: 1 gives a single-choice view, 2 a multi-choice
 * view, and any other value shows nothing.
 */
package com.norletor.newstudy.ui.common

import androidx.compose.runtime.Composable
import com.norletor.newstudy.vo.VideoQuestion

@Composable
internal fun SimplePlayFragment.QuestionContent(data: VideoQuestion) {
    if (data.choiceType == 1){
        SingleChoice(data)
    }
    if (data.choiceType == 2){
        MultiChoice(data)
    }
}
