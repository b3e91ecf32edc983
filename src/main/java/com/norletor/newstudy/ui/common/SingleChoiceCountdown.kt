package com.norletor.newstudy.ui.common

import kotlinx.coroutines.delay

// Counts down on the close button, then closes the dialog and resumes playback.
internal suspend fun SimplePlayFragment.singleChoiceCountdown() {
    // Shows 3, 2, 1, one second apart, before closing.
    for (i in 3 downTo 1){
        btnText = "关闭（$i）"
        delay(1000)
    }
    dialog?.dismiss()
    bind.fancyPlayer.player.onResume()
}
