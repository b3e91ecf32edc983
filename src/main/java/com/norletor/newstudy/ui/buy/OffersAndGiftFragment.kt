/*
 * Lists the user's coupons for a product, lets them filter the list and lets them pick one for the
 * order. Coupons come from the activity-scoped OrderViewModel and are cached in allData. The
 * filter radios resubmit subsets of that cache to GiftAdapter. A chosen coupon's id is written
 * back to the shared view model before popping back.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.GiftAdapter
import com.norletor.newstudy.databinding.FragOffersAndGiftBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.Coupon
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addSpaceDivider

/**
 * 选择优惠券
 */
class OffersAndGiftFragment : Fragment(R.layout.frag_offers_and_gift) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragOffersAndGiftBinding.bind(fragment.requireView())
    }
    /**
     * Activity-scoped, so couponId set here is visible to the screen that opened this one.
     */
    private val orderVM by activityViewModels<OrderViewModel>()
    private val productId by lazy { requireArguments().getInt("product_id") }
    private val type by lazy { requireArguments().getInt("product_type") }
    private val reCoupon by lazy { requireArguments().getString("re_coupon", "") }

    private val giftAdapter = GiftAdapter()
    /**
     * Unfiltered copy kept so the filters can rebuild subsets without reloading.
     */
    private val allData = arrayListOf<Coupon>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        giftAdapter.selectionId = orderVM.couponId
        with(bind) {
            back.setOnClickListener { findNavController().popBackStack() }
            couponRv.adapter = giftAdapter
            couponRv.addSpaceDivider(bottom = 24)

            filterGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.filter_all -> giftAdapter.submitList(allData)
                    // Status 1 counts as usable, so statuses [1, 2, 1] give two items here and one
                    // under unavailable.
                    R.id.filter_available -> giftAdapter.submitList(allData.filter { it.status == 1 })
                    R.id.filter_unavailable -> giftAdapter.submitList(allData.filter { it.status != 1 })
                }
            }

            giftAdapter.setOnItemClickListener { _, _, position ->
                val item = giftAdapter.getItem(position)!!
                if (item.status == 1) {
                    // Tapping the already selected coupon does nothing and the screen stays open.
                    if (item.id != giftAdapter.selectionId) {
                        orderVM.couponId = item.id
                        findNavController().popBackStack()
                    }
                }
            }

            orderVM.getUserCoupon(productId, type, reCoupon).observe(viewLifecycleOwner) {
                // Null results leave both the cache and the shown list unchanged.
                it ?: return@observe
                allData.clear()
                allData.addAll(it)
                // Shows the full list whichever filter is currently checked.
                giftAdapter.submitList(it)
            }
        }
    }
}
