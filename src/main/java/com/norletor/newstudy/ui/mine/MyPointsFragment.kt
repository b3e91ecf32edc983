/*
 * Shows the user's points screen: a total score, the rule tips, and a record list switched among
 * three tabs. Each tab has its own PointsAdapter wrapped in a PageHelper, and each PageHelper gets
 * this fragment as its () -> Unit callback. invoke() answers that callback by asking UserViewModel
 * for the selected tab's current page. LiveData results go into the matching pager, while the
 * points summary is kept in mData. loadData then sends the list for mCurTab from mData to
 * pointsAdapter.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.PointsAdapter
import com.norletor.newstudy.databinding.FragMyPointsBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.PointsRecord
import com.norletor.newstudy.vo.UserPoints
import com.prirelin.base.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

/**
 * The class also implements () -> Unit so that it can be passed to each PageHelper as the
 * page-request callback.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MyPointsFragment : Hilt_MyPointsFragment(R.layout.frag_my_points), () -> Unit {

    /**
     * The binding comes from requireView(), so it must only be read while the fragment has a view.
     */
    private val bind by FragmentViewBindingProperty { FragMyPointsBinding.bind(it.requireView()) }

    private val userVM by viewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // The empty view is turned on for each pager's adapter, so a tab with no records shows
        // custom_empty_layout.
        allAdapter.isEmptyViewEnable = true
        inAdapter.isEmptyViewEnable = true
        outAdapter.isEmptyViewEnable = true

        allAdapter.setEmptyViewLayout(requireContext(),R.layout.custom_empty_layout)
        inAdapter.setEmptyViewLayout(requireContext(),R.layout.custom_empty_layout)
        outAdapter.setEmptyViewLayout(requireContext(),R.layout.custom_empty_layout)

        pointsAdapter.isEmptyViewEnable = true
        pointsAdapter.setEmptyViewLayout(requireContext(),R.layout.custom_empty_layout)

        bind.apply {
            tvPointsRecord.setOnClickListener {
                // mCurTab is set first because both loadData and invoke branch on it.
                mCurTab = 0
                pointsRv.adapter = allPager.getAdapter()
                tvPointsRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_line)
                tvPointsAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                tvPointsSub.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                loadData()
            }

            tvPointsAdd.setOnClickListener {
                mCurTab = 1
                pointsRv.adapter = inPager.getAdapter()
                tvPointsAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_line)
                tvPointsRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                tvPointsSub.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                loadData()
            }

            tvPointsSub.setOnClickListener {
                mCurTab = 2
                pointsRv.adapter = outPager.getAdapter()
                tvPointsSub.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_line)
                tvPointsRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                tvPointsAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_indicator_space_line)
                loadData()
            }

        }

        // Tab 0 is shown at start, which matches mCurTab's default of 0.
        bind.pointsRv.adapter = allPager.getAdapter()
        // Each emission replaces mData, then refreshes the list and rules for the current tab.
        userVM.userPoints.observe(viewLifecycleOwner) {
            this.mData = it
            bind.tvTotalPoint.text = it.score.toString()
            loadData()
        }
        userVM.pointsDetail.observe(viewLifecycleOwner){
            // The !! throws if the ViewModel posts a null page.
            allPager.loadData(it!!)
        }
        userVM.pointsDetailIn.observe(viewLifecycleOwner){
            inPager.loadData(it!!)
        }
        userVM.pointsDetailOut.observe(viewLifecycleOwner){
            outPager.loadData(it!!)
        }
        // The first page of all three lists is requested at once, whatever tab is selected.
        userVM.getPointDetail(allPager.getPageIndex())
        userVM.getPointDetailIn(inPager.getPageIndex())
        userVM.getPointDetailOut(outPager.getPageIndex())
    }

    private var mData: UserPoints? = null
    private var mCurTab = 0
    /**
     * Does nothing until the first userPoints emission sets mData. If mCurTab is outside 0..2, no
     * list is submitted, but the rule text is still refreshed.
     */
    private fun loadData() {
        mData?.run {

            when(mCurTab){
                0 -> {
                    pointsAdapter.submitList(scoreDetailList)
                }
                1 -> {
                    pointsAdapter.submitList(inScoreList)
                }
                2 -> {
                    pointsAdapter.submitList(consumeScoreList)
                }
            }

            // A newline follows every tip, so ["a","b"] becomes "a\nb\n" and an empty list leaves
            // the rule text empty.
            var tips = ""
            scoreRuleTipsList.forEach { tips += it + "\n" }
            bind.tvRule.text = tips
        }
    }

    /**
     * Adapters and pagers are created when the fragment is constructed, so they already exist by
     * the time onViewCreated and the click listeners use them.
     */
    private val pointsAdapter = PointsAdapter()

    private val allAdapter = PointsAdapter()
    private val allPager = PageHelper<PointsRecord>(allAdapter,this)

    private val inAdapter = PointsAdapter()
    private val inPager = PageHelper<PointsRecord>(inAdapter,this)

    private val outAdapter = PointsAdapter()
    private val outPager = PageHelper<PointsRecord>(outAdapter,this)

    // Requests the current page of the selected tab's list
    override fun invoke() {
        // The callback does not say which pager called it, so the request always follows mCurTab
        // and reads that tab's page index.
        when(mCurTab){
            0 -> {
                userVM.getPointDetail(allPager.getPageIndex())
            }
            1 -> {
                userVM.getPointDetailIn(inPager.getPageIndex())
            }
            2 -> {
                userVM.getPointDetailOut(outPager.getPageIndex())
            }
        }
    }
}
