/*
 * Shows two paged lists of meetings in one shared RecyclerView and switches between them by a tab
 * index kept in the activity-scoped MeetViewModel. A tap on a tab posts that index, and the
 * currentTab observer swaps the adapter and the underline. The flag field then picks which list
 * pull-to-refresh and paging fetch. Each list's LiveData observer ends the refresh and hands the
 * result to its PageHelper.
 */
package com.norletor.newstudy.ui.meet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.MeetAdapter
import com.norletor.newstudy.databinding.FragmentTabMeetBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.TabMeet
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addSpaceDivider

/**
 * 首页会议
 **/
class TabMeetFragment : Fragment(R.layout.fragment_tab_meet), () -> Unit {
    private val bind by FragmentViewBindingProperty { FragmentTabMeetBinding.bind(requireView()) }
    private val meetVM: MeetViewModel by activityViewModels()

    private var newTab = 0
    private val newMeet = MeetAdapter()
    private val newMeetPage = PageHelper(newMeet, this)
    private val topic = 1
    private val topicMeet = MeetAdapter()
    private val topicMeetPage = PageHelper(topicMeet, this)

    /**
     * Starts on newTab, so refresh and paging target the new-meeting list until a tab is chosen.
     */
    private var flag = newTab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.includeRv.rv.addSpaceDivider()

        bind.newMeet.setOnClickListener {
            flag = newTab
            // postValue reaches the observer later, so flag is set first and a refresh in between
            // already targets the tapped tab.
            meetVM.currentTab.postValue(flag) //记录当前tab
        }
        bind.topicMeet.setOnClickListener {
            flag = topic
            meetVM.currentTab.postValue(flag)
        }

        newMeet.setOnItemClickListener { _, _, p ->
            val item = newMeet.getItem(p)!!
            findNavController().navigate(R.id.action_global_to_meet, bundleOf(
                "meet_id" to item.id,
                "meet_cover" to item.coverImg,
                "meet_name" to item.title
            ))
        }
        topicMeet.setOnItemClickListener { _, _, p ->
            val item = topicMeet.getItem(p)!!
            findNavController().navigate(R.id.action_global_to_meet, bundleOf(
                "meet_id" to item.id,
                "meet_cover" to item.coverImg,
                "meet_name" to item.title
            ))
        }

        bind.includeRv.refreshLayout.setOnRefreshListener {
            // The value returned by reload() is sent as the page to fetch.
            if (flag == newTab) meetVM.getNewMeet(newMeetPage.reload())
            if (flag == topic) meetVM.getTopicMeet(topicMeetPage.reload())
        }
        meetVM.newMeetList.observe(viewLifecycleOwner) {
            // Both list observers end the refresh, whichever list arrives.
            bind.includeRv.refreshLayout.finishRefresh()
            newMeetPage.loadData(it!!)
        }
        meetVM.topicMeetList.observe(viewLifecycleOwner) {
            bind.includeRv.refreshLayout.finishRefresh()
            topicMeetPage.loadData(it!!)
        }

        // A null value means no result has arrived yet; because the view model outlives this view,
        // a recreated view reuses loaded lists instead of fetching again.
        if (meetVM.newMeetList.value == null) meetVM.getNewMeet(newMeetPage.reload())
        if (meetVM.topicMeetList.value == null) meetVM.getTopicMeet(topicMeetPage.reload())

        meetVM.currentTab.observe(viewLifecycleOwner) {
            if (it == newTab) initNew()
            if (it == topic) initTopic()
        }
    }

    // Called by PageHelper to load the next page of the current tab
    override fun invoke() {
        if (flag == newTab) meetVM.getNewMeet(newMeetPage.getPageIndex())
        if (flag == topic) meetVM.getTopicMeet(topicMeetPage.getPageIndex())
    }

    private fun initNew() {
        bind.newLine.visibility = View.VISIBLE
        bind.topicLine.visibility = View.GONE
        flag = newTab
        // Each PageHelper keeps its own adapter and data, so switching tabs reattaches without
        // reloading.
        bind.includeRv.rv.adapter = newMeetPage.getAdapter()
    }

    private fun initTopic() {
        bind.topicLine.visibility = View.VISIBLE
        bind.newLine.visibility = View.GONE
        flag = topic
        bind.includeRv.rv.adapter = topicMeetPage.getAdapter()
    }
}
