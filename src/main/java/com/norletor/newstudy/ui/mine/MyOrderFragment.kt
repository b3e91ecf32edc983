/*
 * Shows the user's orders in one paged list with two tabs: course orders (type 1) and meet orders
 * (type 2). OrderViewModel holds the selected type and a separate LiveData list for each type, so
 * the tab and the loaded data outlive the view. PageHelper wraps OrderAdapter and calls back into
 * this fragment, as a () -> Unit, to fetch a page. Results come back through two observers, which
 * fill the pager only for the selected tab.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.OrderAdapter
import com.norletor.newstudy.databinding.FragMyOrderBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addSpaceDivider
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

@AndroidEntryPoint(Fragment::class)
class MyOrderFragment : Hilt_MyOrderFragment(R.layout.frag_my_order), () -> Unit {

    /**
     * The binding is built from requireView, so it can only be read once the view exists.
     */
    private val bind: FragMyOrderBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragMyOrderBinding.bind(fragment.requireView())
    }
    private val orderVM by viewModels<OrderViewModel>()

    private val orderAdapter by lazy {
        OrderAdapter(this)
    }
    /**
     * Passing the fragment as the callback routes the pager's page requests to invoke below.
     */
    private val orderPager by lazy { PageHelper(orderAdapter, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.apply {
            back.setOnClickListener { findNavController().popBackStack() }
            // The underlines come from the stored type, so a rebuilt view with type 2 still shows
            // the meet underline.
            bind.courseLine.visibility =
                if (orderVM.currentOrderType == 1) View.VISIBLE else View.GONE
            bind.meetLine.visibility = if (orderVM.currentOrderType == 2) View.VISIBLE else View.GONE

            tabCourse.setOnClickListener {
                orderVM.currentOrderType = 1
                bind.courseLine.visibility = View.VISIBLE
                bind.meetLine.visibility = View.GONE
                // A null list means this type was never fetched, so a reload is requested;
                // otherwise the cached list is shown without a request.
                if (orderVM.courseOrderList.value == null) {
                    orderVM.getMyOrder(orderPager.reload())
                } else {
                    orderPager.loadData(orderVM.courseOrderList.value!!)
                }
            }
            tabMeet.setOnClickListener {
                orderVM.currentOrderType = 2
                bind.meetLine.visibility = View.VISIBLE
                bind.courseLine.visibility = View.GONE
                if (orderVM.meetOrderList.value == null) {
                    orderVM.getMyOrder(orderPager.reload())
                } else {
                    orderPager.loadData(orderVM.meetOrderList.value!!)
                }
            }

            includeRv.refreshLayout.setOnRefreshListener {
                orderVM.getMyOrder(orderPager.reload())
            }
            includeRv.rv.adapter = orderPager.getAdapter()
            includeRv.rv.addSpaceDivider(0, 0, 0, 8)
            // A result for the hidden tab stays in its LiveData and is shown when that tab is
            // clicked.
            orderVM.courseOrderList.observe(viewLifecycleOwner) {
                if (orderVM.currentOrderType == 1) {
                    includeRv.refreshLayout.finishRefresh()
                    orderPager.loadData(it)
                }
            }
            orderVM.meetOrderList.observe(viewLifecycleOwner) {
                if (orderVM.currentOrderType == 2) {
                    includeRv.refreshLayout.finishRefresh()
                    orderPager.loadData(it)
                }
            }
            // A fetch starts only when the selected type has no list yet.
            if (orderVM.currentOrderType == 1 && orderVM.courseOrderList.value == null) {
                orderVM.getMyOrder(orderPager.reload())
            }
            if (orderVM.currentOrderType == 2 && orderVM.meetOrderList.value == null) {
                orderVM.getMyOrder(orderPager.reload())
            }
            orderAdapter.setOnItemClickListener { _, _, position ->
                val model = orderAdapter.getItem(position)!!
                findNavController().navigate(R.id.action_to_orderDetail,
                    Bundle().apply {
                        putInt("order_id", model.orderId)
                        putInt("order_type", model.orderType)
                    })
            }

        }
    }

    // Called by the pager to load the page it is currently on
    override fun invoke() {
        // Passes the pager's current index as it is, while the tab and refresh handlers pass what
        // reload() returns.
        orderVM.getMyOrder(orderPager.getPageIndex())
    }

}
