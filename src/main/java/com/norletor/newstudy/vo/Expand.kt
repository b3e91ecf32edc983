package com.norletor.newstudy.vo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 展开项数据
 */
class Expand(val id: Int, val totalCount:Int, loadedCount: Int) {
    // 已加载数量
    var mLoadedCount by mutableStateOf(loadedCount)
}
