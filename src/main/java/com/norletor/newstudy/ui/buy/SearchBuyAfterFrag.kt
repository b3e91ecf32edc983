/*
 * Shows a search screen over the user's purchased courses and meetings, with two tabs that share
 * one RecyclerView. onViewCreated reads the keyword passed in, wires the click, tab and search
 * listeners, and runs the first search. searchKey sends the keyword to both view models, and their
 * callbacks turn the results into header-plus-item rows for the adapters. The field current
 * records which tab's adapter is attached.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.BuyCourseAdapter
import com.norletor.newstudy.adapter.BuyMeetAdapter
import com.norletor.newstudy.adapter.LiveMeetAdapter
import com.norletor.newstudy.databinding.FragSearchAfterBuyBinding
import com.norletor.newstudy.tools.expand.NodeItem
import com.norletor.newstudy.tools.expand.NodeTitle
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.OnlineMeet
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.PurchasedCourseItem
import com.norletor.newstudy.vo.PurchasedMeeting
import com.prirelin.base.viewBinding
import com.prirelin.common.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SearchBuyAfterFrag :
    Hilt_SearchBuyAfterFrag(R.layout.frag_search_after_buy) {
    private val bind by viewBinding(FragSearchAfterBuyBinding::bind)
    private val courseVM by viewModels<CourseViewModel>()
    private val meetVM by viewModels<MeetViewModel>()
    /**
     * Stays on the fragment instance when its view is destroyed, so coming back from the back
     * stack reopens the last tab chosen. 0 is the course tab and 1 is the meeting tab.
     */
    private var current = 0
    private val expandCourse = BuyCourseAdapter()
    private val expandMeet = BuyMeetAdapter()
    private val liveMeet = LiveMeetAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener { findNavController().popBackStack() }
        // If the argument is missing, the text "default" is searched and shown.
        val txt = arguments?.getString("search_keywords") ?: "default"
        bind.editorSearch.setText(txt)
        //路由所带参数
        expandCourse.isEmptyViewEnable = true
        expandCourse.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        expandMeet.isEmptyViewEnable = true
        expandMeet.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        // Live meetings come first, followed by the meeting rows grouped by year.
        val concatAdapter = ConcatAdapter(liveMeet, expandMeet)
        searchKey(txt)

        //设置列表可点击跳到相应的课程或者会议
        expandCourse.setOnItemClickListener { _, _, position ->
            val item = expandCourse.getItem(position)!!
            // Rows whose data is null are ignored; dealData builds its heading rows with only head
            // set.
            if (item.data != null) {
                // A course that has live info is recorded and its live URL opens in the web page;
                // any other course opens its detail page by courseId.
                if (item.data!!.liveInfo != null) {
                    courseVM.courseLiveRecord(item.data!!.liveInfo!!.courseItemId)
                    findNavController().navigate(
                        R.id.action_global_to_myWeb,
                        bundleOf("web_url" to item.data!!.liveInfo!!.liveUrl)
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_global_to_course,
                        bundleOf("course_id" to item.data!!.courseId)
                    )
                }
            }
        }
        expandMeet.setOnItemClickListener { _, _, position ->
            val item = expandMeet.getItem(position)!!
            if (item.data != null) {
                // Every meeting opened from here is passed with meet_has_buy set to true.
                findNavController().navigate(
                    R.id.action_global_to_meet,
                    bundleOf(
                        "meet_id" to item.data!!.meetingId,
                        "meet_cover" to item.data!!.coverImg,
                        "meet_name" to item.data!!.title,
                        "meet_has_buy" to true
                    )
                )
            }
        }

        liveMeet.setInnerItemClickListener {
            meetVM.meetLiveRecord(it.meetingId)
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                bundleOf("web_url" to it.liveUrl)
            )

        }

        // Each tab button swaps the adapter on the shared RecyclerView and moves the underline.
        bind.buyCourse.setOnClickListener {
            current = 0
            bind.courseLine.isVisible = true
            bind.meetLine.isVisible = false
            bind.buyRv.adapter = expandCourse
        }
        bind.buyMeet.setOnClickListener {
            current = 1
            bind.meetLine.isVisible = true
            bind.courseLine.isVisible = false
            bind.buyRv.adapter = concatAdapter
        }
        bind.doCancel.setOnClickListener { findNavController().popBackStack() }

        // Returns true for every action, so all editor actions are consumed. Only the search
        // action runs a new search, and it uses the trimmed text, which may be empty.
        bind.editorSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideSoftInput(v)
                    searchKey(bind.editorSearch.text.toString().trim())

                }
            }
            true
        }
        // Reattaches the adapter for the saved tab when the view is created again.
        if (current == 0) {
            bind.buyRv.adapter = expandCourse
            bind.courseLine.isVisible = true
            bind.meetLine.isVisible = false
        }
        if (current == 1) {
            bind.buyRv.adapter = concatAdapter
            bind.meetLine.isVisible = true
            bind.courseLine.isVisible = false
        }
    }

    /**
     * Flattens the four course lists into one list in a fixed order, each with a heading that
     * holds its count, and leaves out empty groups. For example, 2 live, 0 learning, 1 not started
     * and 0 finished gives 5 rows: heading(2), 2 items, heading(1), 1 item.
     */
    private fun dealData(data: PurchasedCourse) {
        val nodeList = mutableListOf<NodeItem<PurchasedCourseItem>>()
        if (data.liveCourseList.isNotEmpty()) {
            nodeList.add(NodeItem(head = NodeTitle(title = "直播中", size = data.liveCourseList.size)))
            for (i in data.liveCourseList) {
                nodeList.add(NodeItem(data = i))
            }
        }

        if (data.learningCourseList.isNotEmpty()) {
            nodeList.add(NodeItem(head = NodeTitle(title = "学习中", size = data.learningCourseList.size)))
            for (i in data.learningCourseList) {
                nodeList.add(NodeItem(data = i))
            }
        }

        if (data.notLearnCourseList.isNotEmpty()) {
            nodeList.add(NodeItem(head = NodeTitle(title = "未学习", size = data.notLearnCourseList.size)))
            for (i in data.notLearnCourseList) {
                nodeList.add(NodeItem(data = i))
            }
        }
        if (data.finishedCourseList.isNotEmpty()) {
            nodeList.add(NodeItem(head = NodeTitle(title = "已学完", size = data.finishedCourseList.size)))
            for (i in data.finishedCourseList) {
                nodeList.add(NodeItem(data = i))
            }
        }
        expandCourse.submitList(nodeList)

    }

    /**
     * Unlike dealData, this adds a heading for every year group, even one with an empty list. So
     * years [A:2, B:0] give heading A, 2 items, heading B.
     */
    private fun dealMeetData(data: List<PurchasedMeeting>) {
        val nodeList = mutableListOf<NodeItem<OnlineMeet>>()
        for (i in data) {
            nodeList.add(NodeItem(head = NodeTitle(title = i.year, size = i.list.size)))
            for (item in i.list) {
                nodeList.add(NodeItem(data = item))
            }
        }
        expandMeet.submitList(nodeList)
    }

    /**
     * The course and meeting requests are separate, so each tab's list is refreshed by its own
     * callback.
     */
    private fun searchKey(key: String) {
        courseVM.getPurchasedCourse(key) {
            dealData(it)
        }
        meetVM.getPurchasedMeet(key) {
            if (it.liveMeetings.isNotEmpty()) {
                // The whole live list is wrapped as a single element, so liveMeet shows one row
                // that holds every live meeting. An empty list clears it instead.
                liveMeet.submitList(listOf(it.liveMeetings))
            } else {
                liveMeet.submitList(emptyList())
            }
            dealMeetData(it.purchasedMeetings)
        }
    }
}
