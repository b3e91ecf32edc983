/*
 * Lists service persons from the activity-scoped MeetViewModel and turns a tapped one into a
 * ticket holder. The tapped item's contact, identity and location fields are copied into a
 * TicketPerson, together with the time, row and table ids passed in the fragment arguments. That
 * TicketPerson is handed to addTicket at the argument "position", and then the screen pops back.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.ServerPersonAdapter
import com.norletor.newstudy.databinding.FragServerPersonBinding
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.TicketPerson
import com.prirelin.base.viewBinding
import com.prirelin.common.addSpaceDivider

class ServerPersonFragment : Fragment(R.layout.frag_server_person) {
    private val bind by viewBinding(FragServerPersonBinding::bind)
    private val meetVM: MeetViewModel by activityViewModels()
    /**
     * These lazy values are read only on the first click; requireArguments throws when the
     * fragment has no arguments, and a missing key gives 0.
     */
    private val outPosition by lazy { requireArguments().getInt("position") }
    private val timeId by lazy { requireArguments().getInt("ticket_time_id") }
    private val rowId by lazy { requireArguments().getInt("ticket_row_id") }
    private val tableId by lazy { requireArguments().getInt("ticket_table_id") }
    private val adapter = ServerPersonAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // When the observed list is empty, the adapter shows the custom empty layout instead of
        // rows.
        adapter.isEmptyViewEnable = true
        adapter.setEmptyViewLayout(requireContext(), R.layout.custom_empty_layout)
        bind.rvPerson.adapter = adapter
        bind.rvPerson.addSpaceDivider(bottom = 6)
        meetVM.getServerPerson().observe(viewLifecycleOwner, adapter::submitList)
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)!!
            // A null identity card number becomes an empty string, and city and province ids
            // become strings, for example 310 becomes "310".
            val person = TicketPerson(
                item.name, item.phone, item.identityCardNumber ?: "", item.email, item.companyName, item.job,
                item.cityId.toString(), item.cityName, item.provinceId.toString(), item.provinceName,
                timeId, rowId, tableId
            )
            // The ViewModel is tied to the activity, so the added ticket stays in it after this
            // fragment is popped.
            meetVM.addTicket(outPosition, person)
            findNavController().popBackStack()
        }
    }
}
