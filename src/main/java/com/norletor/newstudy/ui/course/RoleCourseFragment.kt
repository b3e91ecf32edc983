/*
 * Shows a paged, filterable list of courses for one role, taking the role's title and id from the
 * fragment arguments. Two CourseViewModel instances work together: the activity-scoped one
 * supplies the filter options and the current filter set, and the fragment-scoped one fetches
 * pages and publishes them through roleCourseData. A new filter set or a pull-to-refresh resets
 * the pager and asks for a page, and the pager calls invoke when it needs the next page. Spinner
 * choices are posted as classifyId, labelId and sortId to the activity-scoped view model.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.databinding.FragRoleCourseBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.CourseFilter
import com.norletor.newstudy.vo.FilterSet
import com.norletor.newstudy.vo.SortFilter
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.base.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

@AndroidEntryPoint(Fragment::class)
class RoleCourseFragment:Hilt_RoleCourseFragment(R.layout.frag_role_course),()->Unit {
    private val bind by FragmentViewBindingProperty { fragment: Fragment -> FragRoleCourseBinding.bind(fragment.requireView()) };
    private val courseVM by activityViewModels<CourseViewModel>();
    /**
     * Scoped to this fragment, so page results stay separate from the activity-scoped courseVM
     * that holds the filters.
     */
    private val mCourseVM by viewModels<CourseViewModel>();
    private val title by lazy { requireArguments().getString("course_role_title") }
    private val roleId by lazy {  requireArguments().getInt("course_role_id") }
    private val roleCourse = CourseAdapter();
    private val pager = PageHelper(roleCourse,this);
    /**
     * Stays null until courseFilterSet first emits, and while it is null, refresh and load-more
     * send no request.
     */
    private var filterSet:FilterSet? = null;


    // Called by the pager when the next page should be loaded
    override fun invoke() {
        loadRoleCourse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.headerTitle.text = title;
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // With no filter set yet, no request is made, so the finishRefresh call in the
            // roleCourseData observer is not reached for this refresh.
            filterSet?.let {
                mCourseVM.getRoleCourse(pager.reload(),roleId,it)
            }
        }
        bind.includeRv.rv.adapter = pager.getAdapter();
        roleCourse.setOnItemClickListener { adapter, view, position ->
            val id = roleCourse.getItem(position)!!.id;
            findNavController().navigate(R.id.action_global_to_course, Bundle().apply { putInt("course_id",id) });
        }
        courseVM.courseFilter.observe(viewLifecycleOwner){
            initTypeSpinner(it);
        }
        courseVM.courseFilterSet.observe(viewLifecycleOwner){
            filterSet = it;
            // Every new filter set restarts paging, passing the result of pager.reload() as the
            // page index.
            mCourseVM.getRoleCourse(pager.reload(),roleId,it);
        }
        mCourseVM.roleCourseData.observe(viewLifecycleOwner){
            // Runs for every result, load-more pages included, and finishRefresh is called each
            // time.
            bind.includeRv.refreshLayout.finishRefresh()
           pager.loadData(it)
        }

    }

    private fun loadRoleCourse() {
       // Asks for pager.getPageIndex(), the next page after those already loaded, using the last filter
       // set seen.
       filterSet?.run {
            mCourseVM.getRoleCourse(pager.getPageIndex(),roleId,this);
        }
    }

    private fun initTypeSpinner(courseFilter: CourseFilter) {
        val sortFilters = listOf(
            SortFilter("综合排序", 1),
            SortFilter("最新发布", 2),
            SortFilter("价格从低到高", 3),
            SortFilter("价格从高到低", 4)
        )
        // Spinner positions match the list indices, so the listeners below use the position to
        // index back into these same lists.
        val labelAdapter = ArrayAdapter<String>(requireContext(), R.layout.simple_item_course_type,courseFilter.courseClassIfyList.map { it.name })
        val subAdapter = ArrayAdapter<String>(requireContext(), R.layout.simple_item_course_type, courseFilter.courseLabelList.map { it.name })
        val sortAdapter = ArrayAdapter<String>(requireContext(), R.layout.simple_item_course_type, sortFilters.map { it.name });
        bind.typeSp.adapter = labelAdapter;
        bind.typeLabel.adapter = subAdapter;
        bind.typeSort.adapter = sortAdapter

        // Restores the current choices by finding each id's index, and an id missing from its list
        // gives -1, which is passed on as is.
        courseVM.courseFilterSet.value?.run {
            bind.typeSp.setSelection(courseFilter.courseClassIfyList.map { it.classifyId }.indexOf(classifyId))
            bind.typeLabel.setSelection(courseFilter.courseLabelList.map { it.label }.indexOf(labelId))
            // For example, a sortId of 3 maps to index 2 in sortFilters.
            bind.typeSort.setSelection(sortFilters.map { it.code }.indexOf(sortId))
        }


        bind.typeSp.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // postValue delivers the value later on the main thread, and if several posts
                // arrive before delivery, only the last one is kept.
                courseVM.classifyId.postValue(courseFilter.courseClassIfyList[position].classifyId);
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        bind.typeLabel.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                courseVM.labelId.postValue(courseFilter.courseLabelList[position].label);
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        bind.typeSort.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The position maps to codes 1 to 4 in order, so position 0 posts 1.
                courseVM.sortId.postValue(sortFilters[position].code)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
}
