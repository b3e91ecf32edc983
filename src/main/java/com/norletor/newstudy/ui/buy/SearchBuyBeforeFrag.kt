/*
 * Shows saved purchase-search keywords as wrapped tags and opens the results screen with a keyword
 * passed as the "search_keywords" argument, either from a tapped tag or from typed text. The
 * keyword list lives in the activity-scoped UserViewModel: getSearchBuyHistory asks it to load,
 * and the observer hides the keyword group or feeds the adapter. Only typed searches are added to
 * history before navigating; tapped keywords are sent as they are.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.HistoryAdapter
import com.norletor.newstudy.databinding.FragSearchBeforeBuyBinding
import com.norletor.newstudy.tools.FlowLayoutManager
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.viewBinding
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.hideSoftInput

class SearchBuyBeforeFrag : Fragment(R.layout.frag_search_before_buy) {
    private val bind by viewBinding(FragSearchBeforeBuyBinding::bind)
    private val userVM: UserViewModel by activityViewModels()
    private val history = HistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.rvHistory.run {
            layoutManager = FlowLayoutManager()
            adapter = history
            addSpaceDivider(8, 8, 8, 8)
        }
        // The load is requested before observing; the observer below still gets the current value
        // and each later update, including the one from clearSearchBuyHistory.
        userVM.getSearchBuyHistory()
        userVM.searchBuyHistoryList.observe(viewLifecycleOwner) {
            // An empty list only hides the group and is not submitted, so the adapter keeps its
            // old items behind the hidden view.
            if (it.isEmpty()) {
                bind.keyGroup.visibility = View.GONE
            } else {
                bind.keyGroup.visibility = View.VISIBLE
                history.submitList(it)
            }
        }
        bind.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.btnClear.setOnClickListener {
            userVM.clearSearchBuyHistory()
        }
        bind.doSearch.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.editorSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(v)
                doSearch()
            }
            // Returning true for every action consumes the editor event, even when the action is
            // not search and nothing runs.
            true
        }
        // Unlike typed searches, a tapped keyword is not passed to addSearchBuyHistory.
        history.setOnItemClickListener { _, _, i ->
            val keyword = history.getItem(i)
            findNavController().navigate(R.id.action_to_searchBuyAfterFrag, Bundle().apply {
                putString("search_keywords", keyword)
            })
        }
    }

    private fun doSearch() {
        // Text is trimmed first, so input of only spaces counts as blank and causes neither a
        // history entry nor navigation.
        val keyword = bind.editorSearch.text.toString().trim()
        if (keyword.isNotBlank()) {
            userVM.addSearchBuyHistory(keyword)
            findNavController().navigate(R.id.action_to_searchBuyAfterFrag, Bundle().apply {
                putString("search_keywords", keyword)
            })
        }
    }
}
