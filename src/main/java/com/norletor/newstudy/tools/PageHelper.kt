/*
 * Wraps a BaseQuickAdapter with a trailing load-more footer for paged lists. When the footer is
 * reached, load runs; the caller fetches a page and hands it to loadData. loadData replaces the
 * list and sets the footer state. The next page number is worked out from how many items the
 * adapter holds.
 */
package com.norletor.newstudy.tools

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.norletor.newstudy.vo.BasePage

class PageHelper<T>(
    private val adapter: BaseQuickAdapter<T, out RecyclerView.ViewHolder>,
    private val load: () -> Unit
) {
    companion object {
        const val pageSize = 10
    }

    private val helper = QuickAdapterHelper.Builder(adapter)
        .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                load.invoke()
            }

            override fun onFailRetry() {
            }

        })
        .build()

    fun getAdapter(): RecyclerView.Adapter<*> {
        return helper.adapter
    }

    fun getPageIndex(): Int {
        // With pageSize 10, 25 items give 1 + 25 / 10 = page 3, and 9 items give page 1.
        return if (adapter.items.size >= pageSize) 1 + adapter.items.size / pageSize else 1
    }

    fun loadData(data: BasePage<T>) {
        adapter.submitList(data.data)
        if (adapter.items.size < pageSize) {
            // If the list holds less than one page, the footer is hidden.
            helper.trailingLoadState = LoadState.None
        } else {
            helper.trailingLoadState = LoadState.NotLoading(!data.hasMore)
        }
    }

    fun reload(): Int {
        return 1
    }
}
