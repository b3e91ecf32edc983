/*
 * Shows a course tab with a banner, filter spinners, role shortcuts and a paged, refreshable
 * course list, all fed by the activity-scoped CourseViewModel. Spinner picks are posted to the
 * view model's classifyId, labelId and sortId. Each new courseFilterSet it emits is stored,
 * reloads the pager and asks getTabCourse for the first page. Results come back through
 * tabCourseData, which ends the refresh and hands the list to PageHelper. PageHelper calls
 * loadTabCourse for later pages.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.adapter.home.BannerImgAdapter
import com.norletor.newstudy.databinding.FragmentTabCourseBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.BannerItem
import com.norletor.newstudy.vo.CourseFilter
import com.norletor.newstudy.vo.FilterSet
import com.norletor.newstudy.vo.SortFilter
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.base.viewBinding
import com.youth.banner.indicator.CircleIndicator
import timber.log.Timber

class TabCourseFragment : Fragment(R.layout.fragment_tab_course)  {
    private val bind by viewBinding(FragmentTabCourseBinding::bind)
    private val courseVM: CourseViewModel by activityViewModels()
    /**
     * Last filter set from courseFilterSet, or null until it first emits; refresh requests and
     * spinner restoring are skipped while it is null.
     */
    private var filterSet: FilterSet? = null
    private val tabCourse=CourseAdapter()
    /**
     * The pager owns the list adapter and calls loadTabCourse when it needs another page, so it
     * must be built after tabCourse.
     */
    private val pager= PageHelper<TabCourse>(tabCourse,::loadTabCourse)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The RecyclerView gets the pager's adapter, not tabCourse directly.
        bind.includeRv.rv.adapter=pager.getAdapter()

        with(tabCourse){
            isEmptyViewEnable = true
            setEmptyViewLayout(requireContext(),R.layout.custom_empty_layout)
            setOnItemClickListener { _, _, i ->
                val id = getItem(i)!!.id
                findNavController().navigate(R.id.action_global_to_course, bundleOf("course_id" to id))
            }
        }

        bind.includeRv.refreshLayout.setOnRefreshListener{
            // If no filter set has arrived yet, no request is made and this code does not finish
            // the refresh.
            if(filterSet!=null) courseVM.getTabCourse(pager.reload(),filterSet!!)
        }
        bind.typeRegion.setOnClickListener {
            // Each role button opens the same destination; only the title and course_role_id
            // (1000, 2000, 3000, 4000, 6000) differ.
            findNavController().navigate(R.id.action_to_roleCourse, bundleOf(
                "course_role_title" to "区域管理",
                "course_role_id" to 1000
            ))
        }

        bind.typeMaster.setOnClickListener {
            findNavController().navigate(R.id.action_to_roleCourse, bundleOf("course_role_title" to "校长", "course_role_id" to 2000))
        }

        bind.typeMiddle.setOnClickListener {
            findNavController().navigate(R.id.action_to_roleCourse, bundleOf(
                "course_role_title" to "中层",
                "course_role_id" to 3000
            ))
        }

        bind.typeTeacher.setOnClickListener {
            findNavController().navigate(R.id.action_to_roleCourse, bundleOf(
                "course_role_title" to "教师",
                "course_role_id" to 4000
            ))
        }
        bind.typeClassTeacher.setOnClickListener {
            findNavController().navigate(R.id.action_to_roleCourse, bundleOf("course_role_title" to "班主任", "course_role_id" to 6000))
        }

        courseVM.courseFilter.observe(viewLifecycleOwner,::initTypeSpinner)
        courseVM.courseAD.observe(viewLifecycleOwner,::initCourseBanner )

        courseVM.courseFilterSet.observe(viewLifecycleOwner) {
            this.filterSet = it
            // The value returned by pager.reload() is passed as the page argument, so each filter
            // change restarts paging.
            courseVM.getTabCourse(pager.reload(),it)
        }
        courseVM.tabCourseData.observe(viewLifecycleOwner){
            // The refresh indicator is finished here, when data arrives, rather than in the
            // refresh listener.
            bind.includeRv.refreshLayout.finishRefresh()
            pager.loadData(it)
        }
    }

    // Page loader callback: fetches the pager's current page for the view model's filter set
    private fun loadTabCourse(){
        // Reads the view model's mFilterSet, not this fragment's filterSet; when it is null no
        // page is requested.
        courseVM.mFilterSet?.let {
            courseVM.getTabCourse(pager.getPageIndex(),it)
        }
    }

    /**
     * Fills the three spinners from the filter lists and a fixed set of four sort options. A
     * spinner's position maps straight to the same index in its list, so picking sort position 2
     * posts code 3.
     */
    private fun initTypeSpinner(courseFilter: CourseFilter){
        val sortFilters = listOf(
            SortFilter("综合排序", 1),
            SortFilter("最新发布", 2),
            SortFilter("价格从低到高", 3),
            SortFilter("价格从高到低", 4)
        )
        with(bind) {
            typeSp.setAdapter(ArrayAdapter(requireContext(),R.layout.simple_item_course_type, courseFilter.courseClassIfyList.map { it.name }))
            typeLabel.setAdapter(ArrayAdapter(requireContext(),R.layout.simple_item_course_type, courseFilter.courseLabelList.map { it.name }))
            typeSort.setAdapter(ArrayAdapter(requireContext(),R.layout.simple_item_course_type, sortFilters.map { it.name }))
            // Restores earlier choices by finding each saved id's index in its list; an id missing
            // from the list gives indexOf -1.
            with(filterSet) {
                if (this != null) {
                    typeSp.setSelection(courseFilter.courseClassIfyList.map { it.classifyId }.indexOf(classifyId))
                    typeLabel.setSelection(courseFilter.courseLabelList.map { it.label }.indexOf(labelId))
                    typeSort.setSelection(sortFilters.map { it.code }.indexOf(sortId))
                }
            }

            // Listeners are attached after setSelection, and each pick is sent with postValue, so
            // the view model gets it asynchronously on the main thread.
            typeSp.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Timber.d("课程 分类=$position")
                    courseVM.classifyId.postValue(courseFilter.courseClassIfyList[position].classifyId)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            typeLabel.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Timber.d("课程 标签=$position")
                    courseVM.labelId.postValue(courseFilter.courseLabelList[position].label)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            typeSort.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Timber.d("课程 排序=$position")
                    courseVM.sortId.postValue(sortFilters[position].code)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun initCourseBanner(data: List<BannerItem>){
        // A new indicator and adapter are set each time courseAD emits.
        bind.banner.setIndicator(CircleIndicator(context))
        bind.banner.setAdapter(BannerImgAdapter(data))

        with(bind) {
            bind.banner.setOnBannerListener { obj, _ ->
                val item: BannerItem = obj as BannerItem
                // COURSE and MEETING pass jumpId, URL passes link; any other jumpWay does nothing.
                when (item.jumpWay) {
                    "COURSE" -> findNavController().navigate(
                        R.id.action_global_to_course,
                        bundleOf("course_id" to item.jumpId)
                    )
                    "MEETING" -> findNavController().navigate(
                        R.id.action_global_to_meet,
                        bundleOf("meet_id" to item.jumpId)
                    )
                    "URL" -> findNavController().navigate(
                        R.id.action_global_to_myWeb,
                        bundleOf("web_url" to item.link)
                    )
                }
            }
        }
    }

}
