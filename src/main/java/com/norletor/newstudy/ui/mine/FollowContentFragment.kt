/*
 * Shows one of three followed lists (courses, meets or masters), picked by the "follow_type"
 * argument, in a pull-to-refresh RecyclerView. Each list has an adapter wrapped by a PageHelper,
 * and this fragment is the helper's load callback, so page requests flow from helper to invoke()
 * to CourseViewModel. Results come back through the matching LiveData, which ends the refresh and
 * feeds the helper's loadData. Only the branch matching type gets an adapter, click handler and
 * observer.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.adapter.MasterListAdapter
import com.norletor.newstudy.adapter.MeetAdapter
import com.norletor.newstudy.databinding.FragFollowContentBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.CourseMaster
import com.norletor.newstudy.vo.TabCourse
import com.norletor.newstudy.vo.TabMeet
import com.prirelin.base.viewBinding
import com.prirelin.common.addDivider
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

/**
 * Implements () -> Unit so each PageHelper can call back into invoke() when it needs a page.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FollowContentFragment : Hilt_FollowContentFragment(R.layout.frag_follow_content), () -> Unit {


    private val bind: FragFollowContentBinding by viewBinding(FragFollowContentBinding::bind)
    private val courseVM: CourseViewModel by viewModels()
    // 0 = courses, 1 = meets, 2 = masters
    private val type: Int by lazy { requireArguments().getInt("follow_type") }
    private val courseAdapter = CourseAdapter()
    /**
     * Passing this during construction works because type is lazy: it is read only when invoke()
     * first runs, after the arguments Bundle is attached.
     */
    private val coursePage = PageHelper<TabCourse>(courseAdapter, this)
    private val meetAdapter = MeetAdapter()
    private val meetPage = PageHelper<TabMeet>(meetAdapter, this)
    private val masterAdapter = MasterListAdapter()
    private val masterPager = PageHelper<CourseMaster>(masterAdapter, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three adapters get the empty layout whatever type is, so whichever one is attached
        // shows it when its list is empty.
        courseAdapter.isEmptyViewEnable = true
        meetAdapter.isEmptyViewEnable = true
        masterAdapter.isEmptyViewEnable = true
        courseAdapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        meetAdapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        masterAdapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        // Pull-to-refresh resets the matching helper and passes what reload() returns to the
        // ViewModel as the page to fetch. A type outside 0..2 matches no branch and requests
        // nothing.
        bind.includeRv.refreshLayout.setOnRefreshListener {
            when (type) {
                0 -> {
                    courseVM.courseFollowList(coursePage.reload())
                }
                1 -> {
                    courseVM.getMeetFollow(meetPage.reload())
                }
                2 -> {
                    courseVM.getMasterFollow(masterPager.reload())
                }
            }
        }
        when (type) {
            0 -> {
               initCourse()
            }
            1 -> {
                initMeet()
            }
            2 -> {
                initMaster()
            }
        }
    }

    // Called by the page helpers to load the current page
    override fun invoke() {
        // Unlike the refresh listener, this keeps the helper's current page index, so
        // helper-driven loads continue where paging stands instead of restarting.
        when (type) {
            0 -> {
                courseVM.courseFollowList(coursePage.getPageIndex())
            }
            1 -> {
                courseVM.getMeetFollow(meetPage.getPageIndex())
            }
            2 -> {
                courseVM.getMasterFollow(masterPager.getPageIndex())
            }
        }
    }

    private fun initCourse() {
        bind.includeRv.rv.adapter = coursePage.getAdapter()
        bind.includeRv.rv.addDivider(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)
        courseAdapter.setOnItemClickListener { _, _, position ->
            val id = courseAdapter.getItem(position)!!.id
            findNavController().navigate(R.id.action_global_to_course,Bundle().apply {
                putInt("course_id",id)
            })
        }
        // Bound to viewLifecycleOwner, so the observer goes away with the view. finishRefresh runs
        // on every emission, which also stops the spinner after the first load.
        courseVM.courseFollowList.observe(viewLifecycleOwner){
            bind.includeRv.refreshLayout.finishRefresh()
            coursePage.loadData(it)
        }
        // A null value means this ViewModel has not loaded the list yet. When the view is
        // recreated, the held value is redelivered to the new observer and no request is sent.
        if(courseVM.courseFollowList.value == null){
            courseVM.courseFollowList(coursePage.reload())
        }

    }

    private fun initMeet() {
        bind.includeRv.rv.adapter = meetPage.getAdapter()
        meetAdapter.setOnItemClickListener { _, _, position ->
            val  bean = meetAdapter.getItem(position)!!
            // The meet screen gets both the id and the cover image URL, so it has the cover to
            // show.
            findNavController().navigate(R.id.action_global_to_meet, Bundle().apply {
                putInt("meet_id", bean.id)
                putString("meet_cover", bean.coverImg)
            })
        }
        courseVM.meetFollowList.observe(viewLifecycleOwner){
            bind.includeRv.refreshLayout.finishRefresh()
            meetPage.loadData(it)
        }
        if(courseVM.meetFollowList.value == null){
            courseVM.getMeetFollow(meetPage.reload())
        }
    }

    private fun initMaster() {
        bind.includeRv.rv.adapter = masterPager.getAdapter()
        bind.includeRv.rv.addDivider(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)
        masterAdapter.setOnItemClickListener { _, _, position ->
            val  bean = masterAdapter.getItem(position)!!
            // The master's summary is sent as the detail screen's title.
            findNavController().navigate(R.id.action_global_to_masterDetails, Bundle().apply {
                putInt("master_id", bean.id)
                putString("master_title",bean.summary)
            })
        }
        // Same observe-then-load-once pattern as initCourse, for the masters list.
        courseVM.masterFollowList.observe(viewLifecycleOwner){
            bind.includeRv.refreshLayout.finishRefresh()
            masterPager.loadData(it)
        }
        if(courseVM.masterFollowList.value == null){
            courseVM.getMasterFollow(masterPager.reload())
        }
    }

}
