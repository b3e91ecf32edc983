/*
 * Shows the user's purchased courses and meetings in one RecyclerView, switching between two tabs.
 * Course data from CourseViewModel is grouped into titled sections by dealData and handed to
 * expandCourse. Meeting data feeds both liveMeet and the year-grouped expandMeet, which are
 * stacked in a ConcatAdapter. currentPage records the chosen tab, and both onViewCreated and the
 * tab click handlers set the indicator lines and adapter from it. Item clicks open a web page for
 * live sessions, after calling the view model's record method, or open the course or meeting
 * detail screen with bundle arguments.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.BuyCourseAdapter
import com.norletor.newstudy.adapter.BuyMeetAdapter
import com.norletor.newstudy.adapter.LiveMeetAdapter
import com.norletor.newstudy.databinding.FragmentTabBuyBinding
import com.norletor.newstudy.tools.expand.NodeItem
import com.norletor.newstudy.tools.expand.NodeTitle
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.OnlineMeet
import com.norletor.newstudy.vo.PurchasedCourse
import com.norletor.newstudy.vo.PurchasedCourseItem
import com.norletor.newstudy.vo.PurchasedMeeting
import com.prirelin.base.viewBinding

class TabBuyFragment : Fragment(R.layout.fragment_tab_buy) {
    private val bind by viewBinding(FragmentTabBuyBinding::bind)
    private val courseVM by activityViewModels<CourseViewModel>()
    private val meetVM by activityViewModels<MeetViewModel>()
    private val expandCourse = BuyCourseAdapter()
    private val expandMeet = BuyMeetAdapter()

    private val liveMeet = LiveMeetAdapter()

    /**
     * 0 selects the course tab and 1 the meeting tab. As a fragment field it outlives the view, so
     * onViewCreated restores the last chosen tab when the view is rebuilt.
     */
    private var currentPage = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //没数据是有空布局
        expandCourse.isEmptyViewEnable = true
        expandCourse.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        expandMeet.isEmptyViewEnable = true
        expandMeet.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)

        // liveMeet rows come first, then expandMeet rows. The initial branch and the buyMeet click
        // both use this one instance.
        val concatAdapter = ConcatAdapter(liveMeet, expandMeet)

        if (currentPage == 0) {
            bind.courseLine.isVisible = true
            bind.meetLine.isVisible = false
            bind.buyRv.adapter = expandCourse

        } else {
            bind.meetLine.isVisible = true
            bind.courseLine.isVisible = false
            bind.buyRv.adapter = concatAdapter
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The !!
        // throws if the LiveData emits null.
        courseVM.getPurchasedCourse().observe(viewLifecycleOwner) {
            dealData(it!!)
        }

        meetVM.getPurchasedMeet().observe(viewLifecycleOwner) {
            // The whole live meeting list is submitted as a single element, so liveMeet receives
            // one item holding every live meeting. A new list is submitted only when there is at
            // least one live meeting.
            if (it.liveMeetings.isNotEmpty()){
                liveMeet.submitList(listOf(it.liveMeetings))
            }
            dealMeetData(it.purchasedMeetings)
        }

        //点进正在学习的课程
        expandCourse.setOnItemClickListener { _, _, position ->
            val item = expandCourse.getItem(position)!!
            // Only rows carrying data navigate, and rows whose data is null are ignored.
            if (item.data != null) {

                // A non-null liveInfo marks the course as live. The live record is sent with
                // courseItemId before the web page opens with liveUrl. Otherwise the course screen
                // opens with courseId.
                if ((item.data as PurchasedCourseItem).liveInfo != null) {
                    //这节课在直播
                    courseVM.courseLiveRecord((item.data as PurchasedCourseItem).liveInfo!!.courseItemId)
                    findNavController().navigate(
                        R.id.action_global_to_myWeb,
                        bundleOf("web_url" to (item.data as PurchasedCourseItem).liveInfo!!.liveUrl)
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_global_to_course,
                        bundleOf("course_id" to (item.data as PurchasedCourseItem).courseId)
                    )
                }
            }
        }

        //点进会议
        expandMeet.setOnItemClickListener { _, _, position ->
            val item = expandMeet.getItem(position)!!
            if (item.data != null) {
                // meet_has_buy is always true because every entry in this list comes from the
                // purchased meetings.
                findNavController().navigate(
                    R.id.action_global_to_meet,
                    bundleOf(
                        "meet_id" to (item.data as OnlineMeet).meetingId, "meet_cover" to (item
                            .data as OnlineMeet).coverImg, "meet_name" to (item
                            .data as OnlineMeet).title, "meet_has_buy" to true
                    )
                )

            }
        }


        //点进直播
        liveMeet.setInnerItemClickListener {
            // The live record call is made before navigating to the live web page.
            meetVM.meetLiveRecord(it.meetingId)
            findNavController().navigate(
                R.id.action_global_to_myWeb,
                bundleOf("web_url" to it.liveUrl)
            )
        }

        // These steps repeat the course branch in onViewCreated, so the two must be changed
        // together.
        bind.buyCourse.setOnClickListener {
            currentPage = 0
            bind.courseLine.isVisible = true
            bind.meetLine.isVisible = false
            bind.buyRv.adapter = expandCourse
        }
        bind.buyMeet.setOnClickListener {
            currentPage = 1
            bind.meetLine.isVisible = true
            bind.courseLine.isVisible = false
            bind.buyRv.adapter = concatAdapter
        }
        bind.buySearch.setOnClickListener {
            findNavController().navigate(R.id.action_to_searchBuyFrag)
        }
    }

    /**
     * 课程
     */
    private fun dealData(data: PurchasedCourse) {
        // Sections are built in a fixed order: live, learning, not learned, finished. Each
        // non-empty section adds one title row with its size, then one row per course, and empty
        // sections add nothing. For example, 2 live and 3 finished courses give header(2), 2 rows,
        // header(3), 3 rows, which makes 7 rows.
        val list = arrayListOf<NodeItem<PurchasedCourseItem>>()
        if (data.liveCourseList.isNotEmpty()) {
            list.add(NodeItem(NodeTitle("直播中", data.liveCourseList.size)))
            data.liveCourseList.forEach {
                list.add(NodeItem(data = it))
            }
        }
        if (data.learningCourseList.isNotEmpty()) {
            list.add(NodeItem(NodeTitle("学习中", data.learningCourseList.size)))
            data.learningCourseList.forEach {
                list.add(NodeItem(data = it))
            }
        }
        if (data.notLearnCourseList.isNotEmpty()) {
            list.add(NodeItem(NodeTitle("未学习", data.notLearnCourseList.size)))
            data.notLearnCourseList.forEach {
                list.add(NodeItem(data = it))
            }
        }
        if (data.finishedCourseList.isNotEmpty()) {
            list.add(NodeItem(NodeTitle("已学完", data.finishedCourseList.size)))
            data.finishedCourseList.forEach {
                list.add(NodeItem(data = it))
            }
        }
        expandCourse.submitList(list)
    }

    private fun dealMeetData(data: List<PurchasedMeeting>) {
        val list = arrayListOf<NodeItem<OnlineMeet>>()
        data.forEach {
            // Unlike dealData, every year gets a header, even one whose list is empty, in which
            // case the header shows a count of 0.
            list.add(NodeItem(NodeTitle(it.year, it.list.size)))
            it.list.forEach {purchasedMeet ->
                list.add(NodeItem(data = purchasedMeet))
            }
        }
        expandMeet.submitList(list)
    }
}
