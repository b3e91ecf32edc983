/*
 * Shows the result of a paid order. It loads the order by the id and type from its arguments
 * through the activity-scoped OrderViewModel, then fills in the product name and a formatted
 * summary line. Both the system back gesture and the on-screen back button go through myBack,
 * which picks where to return based on the order type. The two action buttons open other screens
 * with deep-link pending intents into the navigation graph, not by moving through the local back
 * stack.
 */
package com.norletor.newstudy.ui.buy

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragPayCallbackBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.prirelin.base.FragmentViewBindingProperty

class PayCallbackFragment : Fragment(R.layout.frag_pay_callback) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragPayCallbackBinding.bind(fragment.requireView())
    }
    /**
     * Scoped to the activity, so this fragment shares the OrderViewModel instance with other
     * fragments hosted there.
     */
    private val orderVM: OrderViewModel by activityViewModels()

    /**
     * Read lazily because arguments are not available until after construction. A missing key
     * yields 0 from getInt.
     */
    private val orderId by lazy { requireArguments().getInt("order_id") }
    private val orderType by lazy { requireArguments().getInt("order_type") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                myBack()
            }
        }
        // Passing this fragment as the owner means the callback is active only while the fragment
        // is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener {
            myBack()
        }

        bind.btnToOrder.setOnClickListener {
            NavDeepLinkBuilder(requireActivity())
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.myOrderFragment)
                .createPendingIntent()
                .send()
        }

        bind.btnToLearn.setOnClickListener {
            NavDeepLinkBuilder(requireActivity())
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.nav_buy)
                .createPendingIntent()
                .send()
        }

        val data = orderVM.queryOrder(orderId, orderType)
        data.observe(viewLifecycleOwner) {
            // A null order is ignored and the views keep their current text.
            it ?: return@observe
            bind.productName.text = it.productName
            bind.tvTotalInfo.text = getString(
                R.string.line_4,
                it.orderNo,
                "${it.productPrice}",
                it.orderCreateTime,
                it.orderPayTime)

        }
    }

    private fun myBack() {

        // Type 1 returns to courseFragment and type 2 to meetFragment. If that destination is not
        // on the back stack, a plain pop is done instead. Any other type, including 0, leaves
        // navigation unchanged.
        if (orderType == 1) {
            if (!findNavController().popBackStack(R.id.courseFragment, false)) {
                findNavController().popBackStack()
            }
        }
        if (orderType == 2) {
            if (!findNavController().popBackStack(R.id.meetFragment, false)) {
                findNavController().popBackStack()
            }
        }
    }

}
