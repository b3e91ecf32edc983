/*
 * Shows the user's coupons in three tabs and lets them redeem a code. Tab clicks set mCurTab and
 * call loadData, which renders a cached page for that tab or asks UserViewModel for one. The view
 * model's three LiveData streams fill those caches and run loadData again. PageHelper drives
 * paging through invoke, which this fragment supplies as its loader, and queryCard lists
 * redeemable cards in a popup whose exchange buttons call exchangeCoupon.
 */
package com.norletor.newstudy.ui.mine

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.GiftAndCardAdapter
import com.norletor.newstudy.adapter.home.MyGiftAdapter
import com.norletor.newstudy.databinding.FragMyOffersAndGiftBinding
import com.norletor.newstudy.databinding.PopupGiftCardLayoutBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.BasePage
import com.norletor.newstudy.vo.Coupon
import com.prirelin.base.viewBinding
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.dip
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MyOffersAndGiftFragment : Hilt_MyOffersAndGiftFragment(R.layout.frag_my_offers_and_gift), () -> Unit {

    private val bind: FragMyOffersAndGiftBinding by viewBinding(FragMyOffersAndGiftBinding::bind)

    private val userVM by viewModels<UserViewModel>()
    private val myGiftAdapter = MyGiftAdapter()

    /**
     * Created at construction with this as loader; pager supplies page indexes and feeds pages
     * into myGiftAdapter.
     */
    private val pager = PageHelper(myGiftAdapter, this)
    /**
     * Tab code sent to getUserCoupon: 1 available, 2 tvUnavailable's list, 3 overdue; loadData
     * ignores any other value.
     */
    private var mCurTab = 1

    private val giftCardAdapter = GiftAndCardAdapter()
    /**
     * Built on first access, which happens only from a query result or an exchange callback, so
     * layoutInflater is read while the fragment is attached.
     */
    private val popupWin: PopupWindow by lazy {
        val binding = PopupGiftCardLayoutBinding.inflate(layoutInflater)
        binding.giftRv.adapter = giftCardAdapter

        PopupWindow(binding.root).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With a background drawable set, an outside tap dismisses the popup, and the
            // translucent fill dims what lies behind it.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(0x80000000.toInt()))
        }
    }

    // Page loader used by PageHelper
    override fun invoke() {
        // The page comes back through the matching coupon LiveData observed below, not as a return
        // value.
        userVM.getUserCoupon(mCurTab, pager.getPageIndex())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        myGiftAdapter.isEmptyViewEnable = true
        myGiftAdapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        // Each tab click moves the underline indicator to itself, clears it from the other two,
        // then renders that tab.
        bind.tvAvailable.setOnClickListener {
            mCurTab = 1
            bind.tvAvailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_line
            )
            bind.tvUnavailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            bind.tvOverdue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            loadData()
        }
        bind.tvUnavailable.setOnClickListener {
            mCurTab = 2
            bind.tvUnavailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_line
            )
            bind.tvAvailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            bind.tvOverdue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            loadData()
        }
        bind.tvOverdue.setOnClickListener {
            mCurTab = 3
            bind.tvOverdue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_line
            )
            bind.tvAvailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            bind.tvUnavailable.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.shape_indicator_space_line
            )
            loadData()
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // pager.reload() resets paging and gives the first page index; the fresh page replaces
            // the cache through the observer.
            userVM.getUserCoupon(mCurTab, pager.reload())
        }
        bind.includeRv.rv.adapter = pager.getAdapter()
        bind.includeRv.rv.addSpaceDivider(0, 0, 0, 24)

        bind.btnExchange.setOnClickListener { queryCard() }

        giftCardAdapter.addOnItemChildClickListener(R.id.exchange) { _, _, position ->
            val gift = giftCardAdapter.getItem(position)!!
            userVM.exchangeCoupon(gift.cardNo, gift.exchangeType).observe(viewLifecycleOwner) {
                // Only a true result acts: the popup closes, the code field clears and a toast
                // shows; false does nothing.
                if (it) {
                    popupWin.dismiss()
                    bind.editorCode.setText("")
                    context?.let { ctx ->
                        Toast.makeText(ctx, "兑换成功", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, ctx.dip(128)) }.show()
                    }
                }
            }
        }

        // Each stream caches its latest page and re-renders, but loadData shows only the current
        // tab, so other tabs' pages wait in their cache.
        userVM.availableCoupon.observe(viewLifecycleOwner) { availableData = it;loadData() }
        userVM.usedCoupon.observe(viewLifecycleOwner) { usedData = it;loadData() }
        userVM.overdueCoupon.observe(viewLifecycleOwner) { overdueData = it;loadData() }
        // First render: with empty caches this requests page one of tab 1.
        loadData()
    }

    /**
     * Per-tab caches; once set, switching back to a tab shows its cached page without a new
     * request.
     */
    private var availableData: BasePage<Coupon>? = null
    private var usedData: BasePage<Coupon>? = null
    private var overdueData: BasePage<Coupon>? = null

    private fun loadData() {
        // Runs on every tab switch and every data arrival, so the pull-to-refresh spinner stops
        // whenever a page is rendered or requested.
        bind.includeRv.refreshLayout.finishRefresh()
        when (mCurTab) {
            // Example: switching to tab 2 with usedData null calls getUserCoupon(2,
            // pager.reload()); when usedCoupon emits, usedData is set and this branch hands it to
            // pager.loadData.
            1 -> if (availableData != null) pager.loadData(availableData!!) else userVM.getUserCoupon(
                mCurTab,
                pager.reload()
            )
            2 -> if (usedData != null) pager.loadData(usedData!!) else userVM.getUserCoupon(
                mCurTab,
                pager.reload()
            )
            3 -> if (overdueData != null) pager.loadData(overdueData!!) else userVM.getUserCoupon(
                mCurTab,
                pager.reload()
            )
        }
    }

    private fun queryCard() {
        val cardNo = bind.editorCode.text.toString().trim()
        if (cardNo.isBlank()) {
            context?.let { ctx ->
                Toast.makeText(ctx, "请输入券码", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, ctx.dip(128)) }.show()
            }
            return
        }
        // Each query returns a new LiveData observed on the view lifecycle; an empty data list
        // shows a toast and leaves the popup closed.
        userVM.queryCouponList(cardNo).observe(viewLifecycleOwner) {
            if (it.data.isEmpty()) {
                context?.let { ctx ->
                    Toast.makeText(ctx, "未查到可兑换课程", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, ctx.dip(128)) }.show()
                }
            } else {
                giftCardAdapter.submitList(it.data)
                // Anchored under the code field, shifted 16dp down.
                popupWin.showAsDropDown(bind.editorCode, 0, requireContext().dip(16))
            }
        }
    }
}
