/*
 * Shows a paged list of recommended-course entries with dividers, and opens the linked course on
 * tap. The fragment is the pager's load callback, so further pages are requested through invoke()
 * with pageHelper.getPageIndex(). Each managerList result from the activity-scoped CourseViewModel
 * goes to pageHelper.loadData.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.ManagerListAdapter
import com.norletor.newstudy.databinding.FragmentManagerListBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.HomeManager
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addDivider

/**
 * 名师荐课 列表
 */
class ManagerListFragment : Fragment(R.layout.fragment_manager_list), () -> Unit {

    private val bind by FragmentViewBindingProperty { FragmentManagerListBinding.bind(it.requireView()) }
    private val courseVM by activityViewModels<CourseViewModel>()
    private val adapter = ManagerListAdapter()
    private val pageHelper = PageHelper(adapter, this)

    // Loads the next page for the pager
    override fun invoke() {
        courseVM.getManagerList(pageHelper.getPageIndex())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.includeRv.rv.adapter = pageHelper.getAdapter()
        bind.includeRv.rv.addDivider(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        bind.includeRv.refreshLayout.setOnRefreshListener {

        }

        // The "course_id" argument comes from the item's courseId field.
        adapter.setOnItemClickListener { _, _, position ->
            findNavController().navigate(R.id.action_global_to_course, bundleOf("course_id" to adapter.getItem(position)!!.courseId))
        }

        courseVM.managerList.observe(viewLifecycleOwner) {
            pageHelper.loadData(it)
        }
        // This runs on every view creation, after the observer is registered, so a reload request
        // is made even when the shared view model already holds a list.
        courseVM.getManagerList(pageHelper.reload())
    }
}
