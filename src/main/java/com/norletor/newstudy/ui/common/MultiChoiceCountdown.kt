package com.norletor.newstudy.ui.common

import kotlinx.coroutines.delay

// Counts down on the close button, then closes the dialog and resumes playback.
internal suspend fun SimplePlayFragment.multiChoiceCountdown() {
    // Three one-second ticks, so the dialog closes about three seconds later.
    for (i in 3 downTo 1){
        btnText = "关闭（$i）"
        delay(1000)
    }
    // With no dialog showing, playback still resumes after the countdown.
    dialog?.dismiss()
    bind.fancyPlayer.player.onResume()
}
