/*
 * Shows a paged list of notifications for the notification id passed in the arguments, and opens
 * an order, course, meeting or web screen when an item is tapped. The fragment is itself the `()
 * -> Unit` page loader that it hands to PageHelper. Both `invoke` and the refresh listener ask
 * UserViewModel for notifications, and the observed `notificationList` feeds each result back into
 * the pager. The first load runs only while the view model holds no list yet, so a rebuilt view
 * shows the held list through the observer instead.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.NotificationAdapter
import com.norletor.newstudy.databinding.FragmentNotificationDetailsBinding
import com.norletor.newstudy.tools.PageHelper
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.Notification
import com.prirelin.base.viewBinding
import dagger.hilt.android.AndroidEntryPoint
// Named for kapt: its Java stubs write the () -> Unit supertype as Function0.
import kotlin.jvm.functions.Function0

@AndroidEntryPoint(Fragment::class)
class NotificationDetailsFragment :
    Hilt_NotificationDetailsFragment(R.layout.fragment_notification_details), () -> Unit {
    private val bind by viewBinding(
        FragmentNotificationDetailsBinding::bind
    )
    private val title by lazy {
        // The `!!` throws if the arguments lack "notification_title". Being lazy, it is first read
        // in `onViewCreated`.
        requireArguments().getString("notification_title")!!
    }
    private val notificationId by lazy {
        // A missing key yields 0 rather than an error.
        requireArguments().getInt("notification_id")
    }
    private val userVM: UserViewModel by viewModels()
    private val notificationAdapter = NotificationAdapter()
    /**
     * The fragment passes itself as the callback PageHelper calls to load a page, which runs
     * `invoke`.
     */
    private val pager = PageHelper(notificationAdapter, this)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.headerTitle.text = title
        // The list shows pager.getAdapter(), not notificationAdapter directly.
        bind.includeRv.rv.adapter = pager.getAdapter()
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.includeRv.refreshLayout.setOnRefreshListener {
            // Refresh sends whatever `pager.reload()` returns as the page, while `invoke` sends
            // `getPageIndex()`, so the two requests differ only in that page value.
            userVM.getNotification(notificationId, pager.reload())
        }
        if (userVM.notificationList.value == null) {
            userVM.getNotification(notificationId, pager.reload())
        }
        userVM.notificationList.observe(viewLifecycleOwner) {
            // Every emitted list goes to the pager, and the `!!` throws if the view model posts
            // null.
            pager.loadData(it!!)
        }
        notificationAdapter.setOnItemClickListener { _, _, position ->
            val notification = notificationAdapter.getItem(position)!!
            // A `jumpWay` matching no branch makes the tap do nothing. Both order kinds share one
            // action and differ by `order_type`, which is 1 for courses and 2 for meetings.
            when (notification.jumpWay) {
                "COURSE_ORDER" -> {
                    findNavController().navigate(
                        R.id.action_notification_to_orderDetail,
                        bundleOf("order_id" to notification.innerJumpId, "order_type" to 1)
                    )
                }

                "PURCHASED_COURSE", "COURSE_DETAIL" -> {
                    findNavController().navigate(
                        R.id.action_global_to_course,
                        bundleOf("course_id" to notification.innerJumpId)
                    )
                }

                "MEETING_ORDER" -> {
                    findNavController().navigate(
                        R.id.action_notification_to_orderDetail,
                        bundleOf("order_id" to notification.innerJumpId, "order_type" to 2)
                    )
                }

                "PURCHASED_ONLINE_MEETING" -> {
                    findNavController().navigate(
                        R.id.action_global_to_meet,
                        bundleOf("meet_id" to notification.innerJumpId, "meet_has_buy" to true)
                    )
                }

                "MEETING_DETAIL" -> {
                    findNavController().navigate(
                        R.id.action_global_to_meet,
                        bundleOf("meet_id" to notification.innerJumpId)
                    )
                }

                "URL" -> {
                    findNavController().navigate(
                        R.id.action_global_to_myWeb,
                        bundleOf("web_url" to notification.jumpUrl)
                    )
                }
            }
        }
    }

    // Called by the pager to load the current page
    override fun invoke() {
        // The result arrives through the `notificationList` observer, not as a return value.
        userVM.getNotification(notificationId, pager.getPageIndex())
    }
}
