/*
 * Lets the user pick how many tickets to buy for each session of a meeting, then passes one ticket
 * per seat to the activity-scoped view model and opens the ticket screen. The meeting id and type
 * come from the fragment arguments. The view model's prepare data fills the session list, the
 * optional seat-map link and needIdentity. The plus and minus buttons change each session's
 * userCount in place and redraw that row, and toBuy reads those counts back from the adapter.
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
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.SceneAdapter
import com.norletor.newstudy.databinding.FragOnlineMeetOrderBinding
import com.norletor.newstudy.dialog.ImageDialog
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.vo.MeetTicket
import com.prirelin.base.viewBinding
import com.prirelin.common.dip

class OnlineMeetOrderFragment : Fragment(R.layout.frag_online_meet_order) {

    private val bind by viewBinding(FragOnlineMeetOrderBinding::bind)

    private val meetVM: MeetViewModel by activityViewModels()

    private val meetId by lazy {
        requireArguments().getInt("meet_id")
    }

    private val online by lazy {
        requireArguments().getInt("meeting_type")
    }

    /**
     * Holds 0 until the prepare data arrives, so a commit made before then forwards 0.
     */
    private var needIdentity: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        bind.btnCommit.setOnClickListener {
            toBuy()
        }
        bind.sceneRv.adapter = sceneAdapter
        bind.tvMeetType.text = if (online == 1) "线上会议" else "线下会议"
        sceneAdapter.addOnItemChildClickListener(R.id.iv_add) { _, _, position ->
            val item = sceneAdapter.getItem(position)!!
            // Sessions with limitSeat 1 stop at leftSeatCount and all others stop at 999. For
            // example, with leftSeatCount 3 and userCount 3, a tap leaves the count at 3, but the
            // row is still redrawn.
            if (item.limitSeat == 1) {
                if (item.userCount < item.leftSeatCount) {
                    item.userCount += 1
                }
            } else {
                if (item.userCount < 999) {
                    item.userCount += 1
                }
            }
            sceneAdapter.notifyItemChanged(position)
        }
        sceneAdapter.addOnItemChildClickListener(R.id.iv_sub) { _, _, position ->
            val item = sceneAdapter.getItem(position)!!
            // Keeps the count from going below 0.
            if (item.userCount > 0) {
                item.userCount -= 1
            }
            sceneAdapter.notifyItemChanged(position)
        }
        meetVM.getMeetPrepare(meetId).observe(viewLifecycleOwner) {
            // The seat-map link is only ever made visible here, never hidden again, and the click
            // builds the image URL from the current data.
            if (it.seatMapViewUrl?.isNotBlank() == true) {
                bind.tvView.visibility = View.VISIBLE
                bind.tvView.setOnClickListener { _ ->
                    val url = String.format("https://img.studyapp.example/%s", it.seatMapViewUrl)
                    ImageDialog(url).show(childFragmentManager, "viewImage")
                }
            }
            needIdentity = it.needIdentityNum
            sceneAdapter.submitList(it.timeSelects)
        }
    }

    /**
     * As a property initializer this runs when the fragment is constructed, so the adapter exists
     * before onViewCreated uses it.
     */
    private val sceneAdapter = SceneAdapter()

    private fun toBuy() {
        // This also catches an empty list, such as before the prepare data has loaded.
        if (sceneAdapter.items.none { it.userCount > 0 }) {
            context?.let { ctx ->
                val toast = Toast.makeText(ctx, "请添加购票数量", Toast.LENGTH_SHORT)
                // The toast is centred and shifted down by 128 dip.
                toast.setGravity(Gravity.CENTER, 0, ctx.dip(128))
                toast.show()
            }
            return
        }
        // one ticket per selected seat of each session
        val ticketList: MutableList<MeetTicket> = mutableListOf()
        sceneAdapter.items
            .filter {
                it.userCount > 0
            }
            .map { timeSelect ->
                for (i in 1..timeSelect.userCount) {
                    ticketList.add(MeetTicket("", timeSelect.timeId))
                }
            }
        // The list is handed to the shared view model before navigating, and only the id and
        // needIdentity go in the arguments.
        meetVM.prepareTicketCount(list = ticketList)
        findNavController().navigate(R.id.action_to_meetTicketFragment, bundleOf("meet_id" to meetId,"need_identity" to needIdentity))
    }

}
