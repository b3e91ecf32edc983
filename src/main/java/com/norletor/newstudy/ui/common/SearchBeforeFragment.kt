/*
 * Search entry screen that lists past searches in a flow layout and hot keywords from the course
 * view model. It turns a typed, tapped or recalled keyword into navigation to the results
 * destination. Both view models are activity-scoped, so history and hot keywords are shared with
 * other fragments of that activity. Typed and hot-keyword searches go through doSearch, which
 * records the keyword before navigating. Tapping a history item navigates directly without adding
 * it again.
 */
package com.norletor.newstudy.ui.common

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.HistoryAdapter
import com.norletor.newstudy.adapter.HotSearchAdapter
import com.norletor.newstudy.databinding.FragSearchBeforeBinding
import com.norletor.newstudy.tools.FlowLayoutManager
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.viewBinding
import com.prirelin.common.addDivider
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.hideSoftInput

class SearchBeforeFragment : Fragment(R.layout.frag_search_before) {
    private val bind: FragSearchBeforeBinding by viewBinding(FragSearchBeforeBinding::bind)

    private val userVM: UserViewModel by activityViewModels()
    private val courseVM: CourseViewModel by activityViewModels()

    private val history = HistoryAdapter()
    private val hotKeywords = HotSearchAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.rvHistory.layoutManager = FlowLayoutManager()
        bind.rvHistory.adapter = history
        bind.rvHistory.addSpaceDivider(8, 8, 8, 8)

        bind.rvHot.adapter = hotKeywords
        bind.rvHot.addDivider(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)

        // Only starts a load; the result arrives through searchHistoryList, observed below.
        userVM.getSearchHistory()

        userVM.searchHistoryList.observe(viewLifecycleOwner) {
            // An empty list hides the whole history group without submitting, so the adapter keeps
            // its previous items.
            if (it.isEmpty()) {
                bind.keyGroup.visibility = View.GONE
            } else {
                bind.keyGroup.visibility = View.VISIBLE
                history.submitList(it)
            }
        }
        courseVM.searchHotKey.observe(viewLifecycleOwner){
            hotKeywords.submitList(it.hot)
        }

        bind.btnBack.setOnClickListener { findNavController().popBackStack() }
        bind.btnClear.setOnClickListener { userVM.clearSearchHistory() }

        bind.doSearch.setOnClickListener {
            doSearch()
        }
        bind.editorSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(v)
                doSearch()
            }
            // Returns true for every action, so the event is consumed even when it is not the
            // search action.
            true
        }

        history.setOnItemClickListener { _, _, position ->
            val item = history.getItem(position)
            findNavController().navigate(
                R.id.action_to_search_after,
                Bundle().apply { putString("search_keywords", item) }
            )
        }
        hotKeywords.setOnItemClickListener { _, _, position ->
            bind.editorSearch.setText(hotKeywords.items[position])
            doSearch()
        }
    }

    /**
     * Trims the editor text, so input of only spaces is blank; then nothing is recorded and no
     * navigation happens.
     */
    private fun doSearch() {
        val keywords = bind.editorSearch.text.toString().trim()
        if (keywords.isNotBlank()) {
            userVM.addSearchHistory(keywords)
            findNavController().navigate(
                R.id.action_to_search_after,
                Bundle().apply { putString("search_keywords", keywords) }
            )
        }

    }
}
