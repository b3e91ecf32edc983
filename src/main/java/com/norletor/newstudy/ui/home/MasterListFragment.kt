/*
 * Shows a paged, pull-to-refreshable list of course masters taken from the activity-scoped
 * CourseViewModel, and opens a detail screen when an item is tapped. The fragment is itself a
 * no-argument function: PageHelper calls invoke whenever it needs the next page, and the fragment
 * asks the view model for that page index. Every emission of masterData ends the refresh animation
 * and is handed to the pager. The fragment requests the first page only when the view model holds
 * no data yet.
 */
package com.norletor.newstudy.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.MasterListAdapter
import com.norletor.newstudy.databinding.FragmentMasterListBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.CourseMaster
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addSpaceDivider

class MasterListFragment : Fragment(R.layout.fragment_master_list), () -> Unit {
    private val bind by FragmentViewBindingProperty { FragmentMasterListBinding.bind(it.requireView()) }
    private val courseVM by activityViewModels<CourseViewModel>()
    private val masterAdapter = MasterListAdapter()
    /**
     * The pager is built when the fragment is created, before any view exists, and gets this
     * fragment as its load-more callback.
     */
    private val pager = PageHelper(masterAdapter, this)

    // Called by the pager to load the next page
    override fun invoke() {
        courseVM.getMasterList(pager.getPageIndex())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener { findNavController().popBackStack() }
        masterAdapter.setOnItemClickListener { _, _, position ->
            masterAdapter.getItem(position)!!.let {
                findNavController().navigate(
                    R.id.action_global_to_masterDetails,
                    bundleOf(
                        "master_id" to it.id,
                        "master_title" to it.summary
                    )
                )
            }
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // The value returned by pager.reload() is passed as the page index, so a refresh
            // requests from the pager's restarted position.
            courseVM.getMasterList(pager.reload())
        }
        // The adapter obtained from the pager is attached instead of masterAdapter.
        bind.includeRv.rv.adapter = pager.getAdapter()
        bind.includeRv.rv.addSpaceDivider(16, 8, 16, 8)
        courseVM.masterData.observe(viewLifecycleOwner) {
            bind.includeRv.refreshLayout.finishRefresh()
            pager.loadData(it)
        }
        // The view model outlives the view, so after the view is recreated the observer above
        // redelivers existing data and no request is sent.
        if (courseVM.masterData.value == null) {
            courseVM.getMasterList(pager.reload())
        }
    }
}
