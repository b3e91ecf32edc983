/*
 * Edits the attendee details for one slot of the shared ticket list held by the activity-scoped
 * meet view model. Arguments pick the slot and its ticket IDs, and an attendee already stored
 * there pre-fills the form. The region picker loads city data through the user view model, and its
 * callback, like the pre-fill, writes the four province and city fields. On commit, the fields are
 * checked in a fixed order; only if all pass is a TicketPerson built from them and stored at the
 * same slot, after which the screen pops back.
 */
package com.norletor.newstudy.ui.buy

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragFillParticipantBinding
import com.norletor.newstudy.dialog.CityPickerDialog
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.TicketPerson
import com.prirelin.base.viewBinding
import com.prirelin.common.dip

class ParticipantFragment : Fragment(R.layout.frag_fill_participant) {

    private val bind by viewBinding(FragFillParticipantBinding::bind)

    private val meetVM by activityViewModels<MeetViewModel>()
    private val userVM by activityViewModels<UserViewModel>()
    private val position by lazy { requireArguments().getInt("position") }
    private val timeId by lazy { requireArguments().getInt("ticket_time_id") }
    private val rowId by lazy { requireArguments().getInt("ticket_row_id") }
    private val tableId by lazy { requireArguments().getInt("ticket_table_id") }
    private val ticketName by lazy { requireArguments().getString("ticket_name") }
    /**
     * Any nonzero value shows the ID inputs, but the ID checks in commit run only when the value
     * is exactly 1.
     */
    private val needIdentity by lazy { requireArguments().getInt("need_identity") }
    /**
     * These four fields start empty and are filled by the pre-fill or the picker callback; commit
     * copies them unchanged into the TicketPerson.
     */
    private var provinceName = ""
    private var provinceId = ""

    private var cityName = ""
    private var cityId = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.bgId.isVisible = needIdentity != 0
        bind.etId.isVisible = needIdentity != 0

        val item = meetVM.ticketList[position]

        // The form stays empty when no attendee has been stored for this slot yet.
        item.person?.run {
            bind.etName.setText(name)
            bind.etPhone.setText(phone)
            bind.etId.setText(identityCardNumber)
            bind.etEmail.setText(email)
            bind.etUnit.setText(companyName)
            bind.etTitle.setText(job)
            // The qualified this is needed because inside run the receiver TicketPerson has
            // same-named properties, so an unqualified assignment would not reach the fragment's
            // fields.
            this@ParticipantFragment.cityId = this.cityId
            this@ParticipantFragment.cityName = this.cityName
            this@ParticipantFragment.provinceId = this.provinceId
            this@ParticipantFragment.provinceName = this.provinceName
            bind.tvCity.text = String.format("%s %s", provinceName, cityName)
        }

        // The slot number is 1-based, so position 0 is shown as 1.
        bind.tvHint.text = String.format("%d号参会人员%s", position + 1, ticketName)


        bind.btnCommit.setOnClickListener {
            commit()
        }
        bind.bgRegion.setOnClickListener { showCityPicker() }
    }

    private fun showCityPicker() {
        userVM.getCityData {
            // If the city data comes back null, no dialog is shown and the region stays as it was.
            it ?: return@getCityData
            CityPickerDialog(it, provinceName, cityName) { province, city ->
                cityId = city.code
                cityName = city.name
                provinceId = province.code
                provinceName = province.name
                bind.tvCity.text = String.format("%s %s", province.name, city.name)
            }.show(childFragmentManager, "picker")

        }

    }

    private fun commit() {
        // Each check stops commit on the first failure, so nothing is saved until every field
        // passes.
        if (bind.etName.text.isBlank()) {
            // When the fragment has no context, the toast is skipped but commit still returns.
            context?.run {
                modalToast("请填写参会人姓名")
            }
            return
        }
        if (bind.etPhone.text.isBlank()) {
            context?.run {
                modalToast("请填写参会人手机号")
            }
            return
        }
        // The length is taken from the untrimmed text, so "13812345678" passes, while a leading
        // space or a 10-digit number fails.
        if (bind.etPhone.text.length != 11 || !bind.etPhone.text.startsWith("1")) {
            context?.run {
                modalToast("请检查手机号")
            }
            return
        }
        if (bind.etId.text.isBlank() && needIdentity == 1) {
            context?.run {
                modalToast("请填写参会人身份证号")
            }
            return
        }
        if (bind.etId.text.length != 18 && needIdentity == 1) {
            context?.run {
                modalToast("请检查身份证号")
            }
            return
        }
        if (bind.etEmail.text.isBlank()) {
            context?.run {
                modalToast("请填写参会人邮箱")
            }
            return
        }
        // Only checks that "@" and "." both occur somewhere, so "a.b@c" passes.
        if (!bind.etEmail.text.contains("@") || !bind.etEmail.text.contains(".")) {
            context?.run {
                modalToast("请检查邮箱")
            }
            return
        }


        if (bind.etUnit.text.isBlank()) {
            context?.run {
                modalToast("请填写参会人单位")
            }
            return
        }

        if (bind.etTitle.text.isBlank()) {
            context?.run {
                modalToast("请填写参会人职务")
            }
            return
        }
        // A pre-filled label with empty names is " ", which still counts as blank and fails this
        // check.
        if (bind.tvCity.text.isBlank()) {
            context?.run {
                modalToast("请选择地区")
            }
            return
        }
        // Text values are trimmed, and the ID number is stored even when it was not required, so
        // it may be empty.
        val person = TicketPerson(
            name = bind.etName.text.toString().trim(),
            phone = bind.etPhone.text.toString().trim(),
            identityCardNumber = bind.etId.text.toString().trim(),
            email = bind.etEmail.text.toString().trim(),
            companyName = bind.etUnit.text.toString().trim(),
            job = bind.etTitle.text.toString().trim(),
            cityId = this.cityId,
            cityName = this.cityName,
            provinceId = this.provinceId,
            provinceName = this.provinceName,
            timesId = this.timeId,
            rowId = this.rowId,
            tableId = this.tableId
        )
        meetVM.addTicket(position, person)
        findNavController().popBackStack()

    }


}

// Short toast shown centered, shifted 128dp downwards
private fun Context.modalToast(message: CharSequence) {
    // Declared on Context so that commit can call it with the receiver from context?.run.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, dip(128))
        show()
    }
}
