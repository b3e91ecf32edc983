/*
 * Shows the entries of one course, chosen by the "course_id" argument, as a list, and opens a
 * details screen for a tapped entry. The list comes from a CourseViewModel shared with the host
 * activity and is observed for as long as the view exists.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.MasterListAdapter
import com.norletor.newstudy.databinding.FragmentCourseMasterBinding
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.CourseMaster
import com.prirelin.base.viewBinding

class CourseMasterFragment : Fragment(R.layout.fragment_course_master) {
    private val bind by viewBinding(FragmentCourseMasterBinding::bind)
    private val courseVM: CourseViewModel by activityViewModels()
    /**
     * Read lazily, on first use, when the arguments exist; requireArguments throws if the fragment
     * has none, and a missing key gives 0.
     */
    private val courseId: Int by lazy { requireArguments().getInt("course_id") }
    private val masterAdapter = MasterListAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        masterAdapter.setOnItemClickListener { _, _, position ->
            val chapter = masterAdapter.getItem(position)!! as CourseMaster
            findNavController().navigate(R.id.action_global_to_masterDetails, bundleOf("master_id" to chapter.id, "master_title" to chapter.summary))
        }
        bind.courseMasterRv.adapter = masterAdapter
        // Using viewLifecycleOwner stops updates once the view is destroyed, so a recreated view
        // does not get duplicate observers.
        courseVM.getCourseMaster(courseId).observe(viewLifecycleOwner) {
            masterAdapter.submitList(it)
        }
    }

}
