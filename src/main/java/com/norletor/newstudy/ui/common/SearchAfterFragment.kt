/*
 * Shows search results for one keyword as four views sharing a single RecyclerView: a combined
 * view, plus course, meeting and expert lists. The radio group swaps between them by replacing the
 * adapter. The keyword comes from the "search_keywords" argument and fills the editor. It is
 * searched once when the view is created and again on each IME search action. doSearch records the
 * keyword through UserViewModel, then search starts four CourseViewModel queries whose LiveData
 * fill the four adapters. Item clicks navigate to detail screens with ids in a bundle, and follow
 * buttons toggle an expert's star, flipping the local flag when the call's LiveData emits.
 */
package com.norletor.newstudy.ui.common

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.SearchCourseAdapter
import com.norletor.newstudy.adapter.SearchMasterAdapter
import com.norletor.newstudy.adapter.SearchMeetAdapter
import com.norletor.newstudy.adapter.SearchPartAdapter
import com.norletor.newstudy.databinding.FragSearchAfterBinding
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.Course
import com.norletor.newstudy.vo.Expert
import com.norletor.newstudy.vo.Meet
import com.prirelin.base.viewBinding
import com.prirelin.common.FontCache
import com.prirelin.common.hideSoftInput
import timber.log.Timber

class SearchAfterFragment : Fragment(R.layout.frag_search_after) {

    private val bind by viewBinding(FragSearchAfterBinding::bind)

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity and outlives this fragment's view.
     */
    private val userVM by activityViewModels<UserViewModel>()
    private val courseVM by activityViewModels<CourseViewModel>()

    /**
     * The adapters are fields of the fragment, not of the view, so a recreated view gets the same
     * adapter instances.
     */
    private val searchPart = SearchPartAdapter()
    private val searchCourse = SearchCourseAdapter()
    private val searchMeet = SearchMeetAdapter()
    private val searchMaster = SearchMasterAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //开启空位图
        searchPart.isEmptyViewEnable = true
        searchCourse.isEmptyViewEnable = true
        searchMeet.isEmptyViewEnable = true
        searchMaster.isEmptyViewEnable = true
        // 设置空位图布局
        searchPart.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        searchCourse.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        searchMeet.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        searchMaster.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        ///获取参数
        val args = arguments?.getString("search_keywords") ?: "default"
        setRadioTypeface()
        bind.editorSearch.setText(args)
        // The combined adapter is attached first, before any radio change has fired.
        bind.searchRv.adapter = searchPart
        bind.btnBack.setOnClickListener { findNavController().popBackStack() }
        bind.doCancel.setOnClickListener { bind.editorSearch.setText("") }
        bind.editorSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(v)
                doSearch()
            }
            // Returning true for every action consumes all editor actions, not only search.
            true
        }
        bind.searchType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only these four ids swap the adapter; any other checked id leaves the current
                // list in place.
                R.id.type_all -> bind.searchRv.adapter = searchPart
                R.id.type_course -> bind.searchRv.adapter = searchCourse
                R.id.type_meet -> bind.searchRv.adapter = searchMeet
                R.id.type_master -> bind.searchRv.adapter = searchMaster
                else -> Unit
            }
        }
        // The count views in the combined row jump to the matching list by checking its radio
        // button, which fires the listener above to swap the adapter.
        searchPart.addOnItemChildClickListener(R.id.course_count) { _, _, _ ->
            bind.searchType.check(R.id.type_course)
        }
        searchPart.addOnItemChildClickListener(R.id.meet_count) { _, _, _ ->
            bind.searchType.check(R.id.type_meet)
        }
        searchPart.addOnItemChildClickListener(R.id.master_count) { _, _, _ ->
            bind.searchType.check(R.id.type_master)
        }
        searchCourse.setOnItemClickListener { _, _, position ->
            val item = searchCourse.getItem(position)!! as Course
            findNavController().navigate(R.id.action_global_to_course, bundleOf("course_id" to item.courseId))
        }
        searchMeet.setOnItemClickListener { _, _, position ->
            val item = searchMeet.getItem(position)!! as Meet
            findNavController().navigate(
                R.id.action_global_to_meet, bundleOf(
                    "meet_id" to item.meetingId, "meet_cover" to item.coverImg
                )
            )
        }
        searchMaster.setOnItemClickListener { _, _, position ->
            val item = searchMaster.getItem(position)!! as Expert
            findNavController().navigate(
                R.id.action_global_to_masterDetails, bundleOf(
                    "master_id" to item.expertId, "master_title" to item.summary
                )
            )
        }
        //首次搜索
        doSearch()
        //搜索所有页面上明星点击事件
        searchPart.addOnItemChildClickListener(R.id.master_follow) { _, _, position ->
            val item =
                searchPart.getItem(position)!!.firstOrNull { it.plateType == 3 }?.expertList?.firstOrNull()
            // searchPart holds a single row wrapping the whole combined result, so getItem returns
            // that list. The first expert of the first plate with plateType 3 is the one toggled;
            // with no such plate or expert, nothing happens.
            item?.let { expert ->
                courseVM.toggleMasterStar(expert.expertId).observe(viewLifecycleOwner) {
                    // The flag flips on each emission of the returned LiveData: 0 becomes 1, and
                    // any other value becomes 0. Then the row is redrawn.
                    expert.star = if (expert.star == 0) 1 else 0
                    searchPart.notifyItemChanged(position)
                }
            }
        }
        searchMaster.addOnItemChildClickListener(R.id.master_follow) { _, _, position ->
            val item = searchMaster.getItem(position)!!
            item.let {
                courseVM.toggleMasterStar(it.expertId).observe(viewLifecycleOwner) {
                    item.star = if (item.star == 0) 1 else 0
                    searchMaster.notifyItemChanged(position)
                }
            }
        }
    }
    
    /* 设置Radio字体 */
    private fun setRadioTypeface() {
        // One typeface from FontCache is applied to all four radio buttons.
        FontCache.getTypeface(requireContext(), "xqyst.ttf").let {
            bind.typeAll.typeface = it
            bind.typeCourse.typeface = it
            bind.typeMeet.typeface = it
            bind.typeMaster.typeface = it
        }
    }
    
    /**
     * 执行搜索
     */
    private fun doSearch() {
        // The text is trimmed, so a blank or whitespace-only keyword neither reaches history nor
        // starts a query.
        val key = bind.editorSearch.text.toString().trim()
        if (key.isNotBlank()) {
            userVM.addSearchHistory(key)
            search(key)
        }
    }
    
    private fun search(key: String) {
        Timber.d("搜索关键词:$key")
        //搜索所有
        courseVM.search(key, -1).observe(viewLifecycleOwner) {
            // Type -1 asks for every kind. A non-empty result is wrapped as one item so the
            // combined adapter shows one row holding all plates. An empty result submits null so
            // the empty view shows.
            if (it.isNotEmpty()) {
                searchPart.submitList(listOf(it))
            } else searchPart.submitList(null)
        }
        //搜索课程
        courseVM.search(key, 1).observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Types 1, 2 and 3 read only the first result element. If its list is null,
                // nothing is submitted and the adapter keeps its earlier contents.
                it[0].courseList?.let { whenNotNull -> searchCourse.submitList(whenNotNull) }
            } else searchCourse.submitList(null)
        }
        //搜索会议
        courseVM.search(key, 2).observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                it[0].meetingResults?.let { whenNotNull -> searchMeet.submitList(whenNotNull) }
            } else searchMeet.submitList(null)
        }
        //搜索明星
        courseVM.search(key, 3).observe(viewLifecycleOwner) {
            // For experts, an empty result clears the list to show the empty view, just as for
            // courses and meetings.
            if (it.isNotEmpty()) {
                it[0].expertList?.let { whenNotNull -> searchMaster.submitList(whenNotNull) }
            } else searchMaster.submitList(null)
        }
    }
}
