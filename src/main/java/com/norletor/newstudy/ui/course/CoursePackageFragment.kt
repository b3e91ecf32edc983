/*
 * Shows one course package, taking its id and name from the fragment arguments and rendering the
 * details that the activity-scoped CourseViewModel emits for that id. Each emission loads the
 * cover, replaces the course list and sets up the buy and price views. Tapping a course opens it
 * by its id, and buying clears the order receipt before opening order commit with the package id.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.databinding.FragmentCoursePackageBinding
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.PackageDetails
import com.norletor.newstudy.vo.TabCourse
import com.prirelin.base.FragmentViewBindingProperty

class CoursePackageFragment : Fragment(R.layout.fragment_course_package) {
    /**
     * Built from requireView(), so it is only read once the view exists, as in onViewCreated.
     */
    private val bind: FragmentCoursePackageBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentCoursePackageBinding.bind(fragment.requireView())
    }
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * in it.
     */
    private val courseVM by activityViewModels<CourseViewModel>()
    private val orderVM by activityViewModels<OrderViewModel>()
    private val courseAdapter = CourseAdapter()

    /**
     * requireArguments() throws when the fragment has no arguments, and getInt yields 0 if the key
     * is absent.
     */
    private val packageId: Int by lazy { requireArguments().getInt("course_package_id") }
    private val packageName: String? by lazy { requireArguments().getString("course_package_name") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.headerTitle.text = packageName
        bind.courseRv.adapter = courseAdapter
        bind.tvBuy.setOnClickListener {
            orderVM.resetReceipt()
            // The package id is sent under the "course_id" key.
            findNavController().navigate(R.id.action_pack_to_orderCommit, bundleOf("course_id" to packageId))
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        courseVM.getCoursePackage(packageId).observe(viewLifecycleOwner) { initDetails(it) }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val courseId = (courseAdapter.getItem(position) as TabCourse).id
            findNavController().navigate(R.id.action_global_to_course, bundleOf("course_id" to courseId))
        }
    }

    private fun initDetails(data: PackageDetails) {
        val courseCover = bind.courseCover
        val coverUrl = String.format("https://img.images.example/%s", data.coverImg)
        Coil.imageLoader(courseCover.context)
            .enqueue(ImageRequest.Builder(courseCover.context).data(coverUrl).target(courseCover).build())
        courseAdapter.submitList(data.courseList)
        // An alreadyBuy value of 1 hides the buy button and both prices and stops there. Any other
        // value, such as 0, shows the button and goes on to the price logic.
        if (data.alreadyBuy != 1) {
            bind.tvBuy.visibility = View.VISIBLE
        }
        if (data.alreadyBuy == 1) {
            bind.tvBuy.visibility = View.GONE
            bind.tvPrice.visibility = View.GONE
            bind.tvPriceNow.visibility = View.GONE
            return
        }
        // A hasDiscountPrice of 0 shows only the regular price, and any other value shows both
        // prices.
        if (data.hasDiscountPrice == 0) {
            bind.tvPrice.visibility = View.GONE
            bind.tvPriceNow.text = getString(R.string.price, data.price)
        } else {
            // Show the original price struck through next to the discounted one
            bind.tvPrice.visibility = View.VISIBLE
            bind.tvPrice.text =
                Html.fromHtml(getString(R.string.price_del, data.price), Html.FROM_HTML_MODE_LEGACY)
            bind.tvPriceNow.text = getString(R.string.price, data.discountPrice)
        }
    }
}
