/*
 * Shows a meeting's tickets, taken from the activity-scoped MeetViewModel, in one list that places
 * ticket rows before the information-source rows. Each ticket's buttons open the participant or
 * server-person screens, passing that ticket's position and ids as arguments. The commit button
 * checks that every ticket has a person and that the source label is not blank, stopping at the
 * first failure with a centered toast. Only when both checks pass does it build OrderMeetParams
 * from the meet id, source label and persons, then navigate to the order screen.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.MeetTicketAdapter
import com.norletor.newstudy.adapter.MeetTicketSourceAdapter
import com.norletor.newstudy.databinding.FragMeetTicketBinding
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.OrderMeetParams
import com.prirelin.base.viewBinding
import com.prirelin.common.dip

class MeetTicketFragment : Fragment(R.layout.frag_meet_ticket) {

    private val bind by viewBinding(FragMeetTicketBinding::bind)

    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance
     * and its ticketList.
     */
    private val meetVM by activityViewModels<MeetViewModel>()

    /**
     * Read lazily on first use; requireArguments throws if the fragment has no arguments, and
     * getInt gives 0 when the key is absent.
     */
    private val meetId by lazy { requireArguments().getInt("meet_id") }
    private val needIdentity by lazy { requireArguments().getInt("need_identity") }

    /**
     * Created once per fragment instance rather than per view, so the adapters outlive a recreated
     * view while the fragment stays.
     */
    private val ticketAdapter = MeetTicketAdapter()
    private val sourceAdapter = MeetTicketSourceAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener {

            findNavController().popBackStack()
        }

        // ConcatAdapter lists every ticketAdapter row first, then the sourceAdapter rows.
        val concatAdapter = ConcatAdapter(ticketAdapter, sourceAdapter)
        bind.ticketRv.adapter = concatAdapter

        ticketAdapter.submitList(meetVM.ticketList)

        // getItem(position)!! throws if there is no item at that position.
        ticketAdapter.addOnItemChildClickListener(R.id.tv_fill) { _, _, position ->
            findNavController().navigate(
                R.id.action_to_participant, bundleOf(
                    "position" to position,
                    "ticket_name" to (ticketAdapter.getItem(position))!!.ticketName,
                    "ticket_time_id" to (ticketAdapter.getItem(position))!!.timesId,
                    "ticket_row_id" to (ticketAdapter.getItem(position))!!.rowId,
                    "ticket_table_id" to (ticketAdapter.getItem(position))!!.tableId,
                    "need_identity" to (needIdentity)
                )
            )
        }

        // Sends the same ids as the fill action but leaves out the ticket name and need_identity.
        ticketAdapter.addOnItemChildClickListener(R.id.tv_select) { _, _, position ->
            findNavController().navigate(
                R.id.action_to_serverPerson, bundleOf(
                    "position" to position,
                    "ticket_time_id" to (ticketAdapter.getItem(position))!!.timesId,
                    "ticket_row_id" to (ticketAdapter.getItem(position))!!.rowId,
                    "ticket_table_id" to (ticketAdapter.getItem(position))!!.tableId
                )
            )
        }

        // Opens the participant screen with exactly the same arguments as tv_fill.
        ticketAdapter.addOnItemChildClickListener(R.id.iv_editor) { _, _, position ->
            findNavController().navigate(
                R.id.action_to_participant, bundleOf(
                    "position" to position,
                    "ticket_name" to (ticketAdapter.getItem(position))!!.ticketName,
                    "ticket_time_id" to (ticketAdapter.getItem(position))!!.timesId,
                    "ticket_row_id" to (ticketAdapter.getItem(position))!!.rowId,
                    "ticket_table_id" to (ticketAdapter.getItem(position))!!.tableId,
                    "need_identity" to (needIdentity)
                )
            )
        }

        bind.btnCommit.setOnClickListener {
            preCommitMeetingOrder()
        }
    }

    private fun preCommitMeetingOrder() {

        // Returns at the first ticket whose person is null; an empty list passes this check.
        for (ticket in (ticketAdapter.items)) {
            if (ticket.person == null) {
                // If the fragment has no context, no toast is shown, but the method still returns.
                context?.let {
                    Toast.makeText(it, "请先完善参会人信息", Toast.LENGTH_SHORT).apply {
                        setGravity(
                            Gravity.CENTER,
                            0,
                            it.dip(128)
                        )
                        show()
                    }
                }
                return
            }
        }

        // isBlank rejects both an empty label and one made only of whitespace.
        if (sourceAdapter.sourceLabel.isBlank()) {
            context?.let {
                Toast.makeText(it, "请先完善信息来源", Toast.LENGTH_SHORT).apply {
                    setGravity(
                        Gravity.CENTER,
                        0,
                        it.dip(128)
                    )
                    show()
                }
            }
            return
        }

        // The loop above has already returned if any person was null, so person!! only runs on
        // tickets that have a person.
        val orderMeetParams = OrderMeetParams(
            meetId,
            sourceAdapter.sourceLabel,
            ticketAdapter.items.map { it.person!! }
        )

        // meetId is sent twice: once inside orderMeetParams and once as its own argument.
        findNavController().navigate(
            R.id.action_to_orderMeet,
            bundleOf(
                "order_meet_params" to orderMeetParams,
                "meet_id" to meetId
            )
        )
    }
}
