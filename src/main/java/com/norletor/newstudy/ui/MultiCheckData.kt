/*
 * Pairs a ChoiceItem with a Compose boolean state, unchecked at first, which MultiCheck reads and
 * toggles.
 */
package com.norletor.newstudy.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norletor.newstudy.vo.ChoiceItem

data class MultiCheckData(
    val item: ChoiceItem,
    var state: MutableState<Boolean> = mutableStateOf(false)
)
