/*
 * Shows a two-column grid of free courses, filtered by a label picked in a spinner, and opens a
 * playback screen when a course is tapped. The fragment is itself a () -> Unit, passed to
 * PageHelper as the callback that fetches the current page for the current labelId. Results come
 * back through the activity-scoped CourseViewModel's freeCourseData and go to the pager.
 * Pull-to-refresh and label changes reset the pager through reload and then request again.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.FreeListAdapter
import com.norletor.newstudy.databinding.FragmentFreeListBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.FreeCourse
import com.norletor.newstudy.vo.FreeCourseLabel
import com.prirelin.base.viewBinding

class FreeListFragment : Fragment(R.layout.fragment_free_list), () -> Unit {

    private val bind by viewBinding(FragmentFreeListBinding::bind)

    private val courseVM: CourseViewModel by activityViewModels()

    private val freeAdapter = FreeListAdapter()
    private val pager = PageHelper<FreeCourse>(freeAdapter, this)

    /**
     * -1 means no label is chosen yet, so the first spinner selection counts as a change and
     * triggers a load, unless a label's code is -1.
     */
    private var labelId = -1

    /**
     * 加载当前页的课程
     */
    override fun invoke() {
        // Requests the page at the pager's current index for the active label.
        courseVM.getFreeCourse(pager.getPageIndex(), labelId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.includeRv.rv.layoutManager =
            GridLayoutManager(requireContext(),2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {

                        // Positions past the course items, such as any extra rows the pager's
                        // adapter adds, span both columns. With 10 courses, position 10 spans 2.
                        return if (position<freeAdapter.items.size){
                            1
                        }else{
                            2
                        }
                    }
                }
            }
        bind.includeRv.rv.adapter = pager.getAdapter()
        bind.back.setOnClickListener { findNavController().popBackStack() }
        freeAdapter.setOnItemClickListener { _, _, i ->
            findNavController().navigate(
                R.id.action_list_to_free_play,
                Bundle().apply { putParcelable("free_course", freeAdapter.getItem(i)) }
            )
        }
        //观察分类选项
        courseVM.freeLabel.observe(viewLifecycleOwner) {
            initSpinner(it)
        }
        //观察课程列表
        courseVM.freeCourseData.observe(viewLifecycleOwner) {
            // Ends the pull-to-refresh indicator before the new page is handed to the pager.
            bind.includeRv.refreshLayout.finishRefresh()
            pager.loadData(it)
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // The value returned by reload is used as the page index for the fresh request.
            courseVM.getFreeCourse(pager.reload(), labelId)
        }
    }

    private fun initSpinner(freeLabels: List<FreeCourseLabel>) {
        bind.typeSort.adapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_item_course_type,
            freeLabels.map { it.name }
        )
        // A Spinner also reports its initial selection, which is what first loads the list.
        bind.typeSort.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // 分类变化或尚无数据时重新加载
                    val toBeInit = labelId != freeLabels[p2].code
                    labelId = freeLabels[p2].code
                    // Reselecting the same label is ignored once data exists, but it still loads
                    // when nothing has arrived yet.
                    if (toBeInit || courseVM.freeCourseData.value == null)
                        courseVM.getFreeCourse(pager.reload(), labelId)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

    }

}
