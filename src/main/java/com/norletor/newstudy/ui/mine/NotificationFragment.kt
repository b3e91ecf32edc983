/*
 * Shows the notification groups held by the activity-scoped UserViewModel and opens a detail
 * screen for the tapped group. onViewCreated wires the click listeners, attaches the adapter and
 * observes notificationType, so each emitted list replaces the adapter contents. A click clears
 * that group's unread flag locally before navigating.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.NotificationTypeAdapter
import com.norletor.newstudy.databinding.FragmentNotificationBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.viewBinding
import com.prirelin.common.addSpaceDivider

class NotificationFragment : Fragment(R.layout.fragment_notification) {
    private val bind: FragmentNotificationBinding by viewBinding()
    private val userVM: UserViewModel by activityViewModels()
    /**
     * One adapter per fragment instance; it is reattached to the RecyclerView each time the view
     * is created.
     */
    private val adapter = NotificationTypeAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListener()
        bind.msgRv.adapter = adapter
        // only the fourth spacing argument is set, the rest keep their defaults
        bind.msgRv.addSpaceDivider(bottom = 16)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment itself lives on the back stack.
        userVM.notificationType.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun bindListener() {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            // Mutates the item object the adapter already holds, so the unread mark clears without
            // a reload; notifyItemChanged then redraws only that row.
            item.hasUnRead = 0
            adapter.notifyItemChanged(position)
            findNavController().navigate(
                R.id.action_to_notificationDetails,
                Bundle().apply {
                    // The destination reads the title and group id under these string keys, so the
                    // names must match on both sides.
                    putString("notification_title", item.name)
                    putInt("notification_id", item.groupId)
                })
        }
    }

}
