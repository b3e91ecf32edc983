/*
 * Shows a master's profile page with a header (name, intro, avatar, follow state and count) and
 * two tabs, courses and meets, that share one RecyclerView and refresh layout. Each tab has its
 * own adapter wrapped in a PageHelper, which receives this fragment as its () -> Unit callback.
 * Details are fetched once per view. Both lists come from CourseViewModel LiveData whose observers
 * end the refresh and pass the page to the matching helper. The flag field decides which tab's
 * request refresh and invoke() issue.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.adapter.MeetAdapter
import com.norletor.newstudy.databinding.FragmentMasterDetailsBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import com.prirelin.base.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

/**
 * @description:【大师主页】
 */
@AndroidEntryPoint(Fragment::class)
class MasterDetailsFragment : Hilt_MasterDetailsFragment(R.layout.fragment_master_details), () -> Unit {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentMasterDetailsBinding.bind(fragment.requireView())
    }
    private val courseVM: CourseViewModel by viewModels()
    /**
     * requireArguments() throws if the fragment has no arguments; a missing "master_id" key yields
     * 0.
     */
    private val masterId by lazy { requireArguments().getInt("master_id") }
    private val masterTitle by lazy { requireArguments().getString("master_title") }

    private val masterCourse = CourseAdapter()
    /**
     * Both helpers get the fragment as their callback while the fragment's fields are still being
     * initialised.
     */
    private val coursePage = PageHelper<TabCourse>(masterCourse, this)
    private val masterMeet = MeetAdapter()
    private val meetPage = PageHelper<TabMeet>(masterMeet, this)
    /**
     * Holds the follow state: set from the details response, then flipped on every toggle
     * emission.
     */
    private var star = false
    private val course = 0
    private val meet = 1
    /**
     * Selects the active tab (course = 0, meet = 1); starts on courses, matching the adapter set
     * below.
     */
    private var flag = course

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }

        masterCourse.isEmptyViewEnable = true
        masterCourse.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        masterMeet.isEmptyViewEnable = true
        masterMeet.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        bind.masterCourse.setOnClickListener {
            flag = course
            bind.courseLine.isVisible = true
            bind.meetLine.isVisible = false
            // Swapping in the other helper's adapter keeps each tab's loaded pages, so switching
            // tabs does not refetch.
            bind.includeRv.rv.adapter = coursePage.getAdapter()
        }
        bind.masterMeet.setOnClickListener {
            flag = meet
            bind.meetLine.isVisible = true
            bind.courseLine.isVisible = false
            bind.includeRv.rv.adapter = meetPage.getAdapter()
        }
        bind.ivFollow.setOnClickListener {
            // Each click adds a new observer, and every emission flips star whatever the response
            // contains.
            courseVM.toggleMasterStar(masterId).observe(viewLifecycleOwner) {
                star = !star
                bind.ivFollow.setImageResource(
                    if (star) R.drawable.ic_star_follow else R.drawable.ic_star_unfollow
                )
                // The count is parsed from the displayed text, so a non-numeric value throws here.
                // Example: "12" with star now true shows "13".
                var count = bind.followCount.text.toString().toInt()
                if (star) count += 1 else count -= 1
                bind.followCount.setText(count.toString())
            }
        }
        bind.includeRv.rv.adapter = coursePage.getAdapter()
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // Only the visible tab reloads; the value returned by reload() is sent as the page
            // argument.
            if (flag == course) courseVM.getMasterCourseList(masterId, coursePage.reload())
            if (flag == meet) courseVM.getMasterMeetList(masterId, meetPage.reload())
        }

        bind.masterInfo.text = masterTitle
        courseVM.getMasterDetails(masterId).observe(viewLifecycleOwner) {
            star = it.hasStar
            bind.masterName.text = it.name
            bind.tvInfo.text = it.introduce
            val avatar = bind.avatar
            // headImg is appended as the path under the image host.
            val avatarUrl = String.format("https://img.cdn.example/%s", it.headImg)
            val request = ImageRequest.Builder(avatar.context)
                .data(avatarUrl)
                .target(avatar)
                .transformations(CircleCropTransformation())
                .error(R.drawable.ic_avatar)
                .build()
            Coil.imageLoader(avatar.context).enqueue(request)
            bind.ivFollow.setImageResource(
                if (it.hasStar) R.drawable.ic_star_follow else R.drawable.ic_star_unfollow
            )
            // Seeds the follower count that the follow toggle later adjusts by one.
            bind.followCount.setText(it.star.toString())
        }
        masterCourse.setOnItemClickListener { _, _, position ->
            val id = masterCourse.getItem(position)!!.id
            findNavController().navigate(
                R.id.action_global_to_course,
                Bundle().apply { putInt("course_id", id) })

        }

        masterMeet.setOnItemClickListener { _, _, position ->
            val tabMeet = masterMeet.getItem(position)!!
            findNavController().navigate(
                R.id.action_global_to_meet,
                Bundle().apply {
                    putInt("meet_id", tabMeet.id)
                    putString("meet_cover", tabMeet.coverImg)
                })
        }

        courseVM.masterCourseList.observe(viewLifecycleOwner) {
            // Both list observers stop the refresh spinner, since whichever tab started the
            // refresh ends it when its data arrives.
            bind.includeRv.refreshLayout.finishRefresh()
            coursePage.loadData(it)
        }
        courseVM.masterMeetList.observe(viewLifecycleOwner) {
            bind.includeRv.refreshLayout.finishRefresh()
            meetPage.loadData(it)
        }

        // Skips the initial fetch when the ViewModel already holds data, as after returning to
        // this view. Both tabs load up front, not just the visible one.
        if (courseVM.masterCourseList.value == null)
            courseVM.getMasterCourseList(masterId, coursePage.reload())
        if (courseVM.masterMeetList.value == null)
            courseVM.getMasterMeetList(masterId, meetPage.reload())
    }

    // Page request callback from PageHelper: loads the current page of the selected tab
    override fun invoke() {
        // Requests the helper's current page for the active tab only.
        if (flag == course) courseVM.getMasterCourseList(masterId, coursePage.getPageIndex())
        if (flag == meet) courseVM.getMasterMeetList(masterId, meetPage.getPageIndex())
    }
}
