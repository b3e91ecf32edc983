/*
 * Shows a meet's seat rows and tables, lets the user pick a ticket count per table, and then hands
 * the chosen tickets to the next screen. Data from getMeetPrepare is flattened into title and
 * table nodes for SeatAdapter. The plus and minus buttons change each SeatTable's userCount in
 * place. toBuy reads those counts back from the adapter, stores the tickets in the activity-scoped
 * MeetViewModel and navigates onward.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.SeatAdapter
import com.norletor.newstudy.databinding.FragOfflineMeetOrderBinding
import com.norletor.newstudy.dialog.ImageDialog
import com.norletor.newstudy.tools.expand.NodeItem
import com.norletor.newstudy.tools.expand.NodeTitle
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.MeetTicket
import com.norletor.newstudy.vo.SeatTable
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class OfflineMeetOrderFragment : Fragment(R.layout.frag_offline_meet_order) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragOfflineMeetOrderBinding.bind(fragment.requireView())
    }
    /**
     * Scoped to the activity, so the ticket list set here is still there for the destination
     * fragment.
     */
    private val meetVM by activityViewModels<MeetViewModel>()
    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment has
     * none.
     */
    private val meetId by lazy { requireArguments().getInt("meet_id") }
    private val seatAdapter = SeatAdapter()
    /**
     * Stays 0 until the prepare data arrives, and is passed on unchanged.
     */
    private var needIdentity = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.btnCommit.setOnClickListener {
            toBuy()
        }
        bind.seatRv.adapter = seatAdapter
        seatAdapter.addOnItemChildClickListener(R.id.iv_add) { _, _, position ->
            val item = seatAdapter.getItem(position)!!
            val table = item.data!!
            // Caps the count at the remaining seats: with leftSeatCount 3 and userCount 3, a tap
            // changes nothing, but the item is still refreshed.
            if (table.userCount < table.leftSeatCount) {
                table.userCount++
            }
            seatAdapter.notifyItemChanged(position)
        }
        seatAdapter.addOnItemChildClickListener(R.id.iv_sub) { _, _, position ->
            val item = seatAdapter.getItem(position)!!
            val table = item.data!!
            // Keeps the count from going below zero.
            if (table.userCount > 0) {
                table.userCount--
            }
            seatAdapter.notifyItemChanged(position)
        }
        meetVM.getMeetPrepare(meetId).observe(viewLifecycleOwner) { prepare ->
            if (!prepare.seatMapViewUrl.isNullOrBlank()) {
                bind.tvView.visibility = View.VISIBLE
                bind.tvView.setOnClickListener {
                    ImageDialog("https://img.cdn.example/${prepare.seatMapViewUrl}")
                        .show(childFragmentManager, "viewImage")
                }
            }
            // Each row adds a title node with its name and table count, then one node per table. A
            // row with two tables gives three nodes.
            val list = mutableListOf<NodeItem<SeatTable>>()
            prepare.seatSelects?.forEach { select ->
                list.add(NodeItem(NodeTitle(select.rowName, select.seatTables.size), null, false))
                select.seatTables.forEach {
                    list.add(NodeItem(null, it, false))
                }
            }
            this@OfflineMeetOrderFragment.needIdentity = prepare.needIdentityNum
            seatAdapter.submitList(list)
        }
    }

    private fun toBuy() {
        // only seat rows carry data; row title nodes have none
        val tables = seatAdapter.items.filter { it.data != null }
        // The outer loop only checks that some table has a count. The first such table builds the
        // full list and returns.
        tables.forEach { item ->
                if (item.data!!.userCount > 0) {
                    val list = mutableListOf<MeetTicket>()
                    tables
                        .filter { it.data!!.userCount > 0 }.forEach {
                            val table = it.data!!
                            // Adds one ticket per counted seat, so a table with userCount 2 adds
                            // two tickets labelled with the row and table name.
                            repeat(table.userCount) {
                                list.add(
                                    MeetTicket(
                                        "${table.rowName} ${table.tableName}",
                                        0, table.rowId, table.tableId, null
                                    )
                                )
                            }
                        }
                    // Set before navigating so the next screen can read the list.
                    meetVM.prepareTicketCount(
                        list
                    )
                    findNavController().navigate(
                        R.id.action_to_meetTicketFragment, Bundle().apply {
                            putInt("meet_id", meetId)
                            putInt("need_identity", needIdentity)
                        }
                    )
                    return
                }
            }
        // Reached only when no table has a count. If the fragment is detached, no toast is shown.
        context?.let {
            Toast.makeText(it, "请添加购票数量", Toast.LENGTH_SHORT).apply {
                // Centered, then shifted 128dp down.
                setGravity(Gravity.CENTER, 0, it.dip(128))
            }.show()
        }
    }
}
