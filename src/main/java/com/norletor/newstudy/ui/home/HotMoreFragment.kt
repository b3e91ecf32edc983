/*
 * Shows a paged hot-course list that can be re-sorted from a spinner, and opens a course page on
 * tap. The pager calls invoke() to fetch further pages, while pull-to-refresh and sort changes
 * call getHotMoreCourse with pager.reload(). Each hotMoreCourse result from the activity-scoped
 * CourseViewModel ends the refresh indicator and is passed to pager.loadData. Because the view
 * model outlives this fragment, existing data can be shown again without a new request.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.HotListAdapter
import com.norletor.newstudy.databinding.FragmentHotMoreBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.base.FragmentViewBindingProperty

/**
 * 热门课程，更多 列表
 */
class HotMoreFragment : Fragment(R.layout.fragment_hot_more), () -> Unit {

    private val bind by FragmentViewBindingProperty { FragmentHotMoreBinding.bind(it.requireView()) }
    private val courseVM by activityViewModels<CourseViewModel>()

    private val hotAdapter = HotListAdapter()
    /**
     * The fragment itself is the pager's load callback; invoke() requests the page at
     * pager.getPageIndex().
     */
    private val pager = PageHelper(hotAdapter, this)

    /**
     * Sort code sent with every request: the spinner position plus one, so the four options map to
     * 1 through 4. It starts at 1 to match the first option.
     */
    private var sort = 1

    // Loads the next page for the pager
    override fun invoke() {
        courseVM.getHotMoreCourse(sort, pager.getPageIndex())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }

        initSortSpinner()

        bind.includeRv.rv.adapter = pager.getAdapter()
        hotAdapter.setOnItemClickListener { _, _, position ->
            val id = hotAdapter.getItem(position)!!.id
            findNavController().navigate(R.id.action_global_to_course, bundleOf("course_id" to id))
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            courseVM.getHotMoreCourse(sort, pager.reload())
        }

        // finishRefresh runs on every result, so the indicator stops whether the load came from
        // pull-to-refresh, paging or a sort change.
        courseVM.hotMoreCourse.observe(viewLifecycleOwner) {
            bind.includeRv.refreshLayout.finishRefresh()
            pager.loadData(it)
        }
    }

    private fun initSortSpinner() {
        val items = listOf("综合排序", "最新发布", "价格从低到高", "价格从高到低")
        val adapter = ArrayAdapter(requireContext(), R.layout.simple_item_course_type, items)
        bind.typeSort.adapter = adapter

        bind.typeSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                val oldSort = sort
                sort = position + 1
                val sortChanged = oldSort != sort
                // The spinner reports its initial selection when it is set up. Position 0 leaves
                // sort at 1, so a request goes out only if the view model has no list yet.
                // Choosing "最新发布" later gives sort 2 and triggers a reload.
                if (sortChanged || courseVM.hotMoreCourse.value == null) {
                    // 排序方式改变 或 没有数据时，需要获取最新的数据
                    courseVM.getHotMoreCourse(sort, pager.reload())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
