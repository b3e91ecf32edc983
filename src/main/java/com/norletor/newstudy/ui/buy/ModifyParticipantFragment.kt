/*
 * Lets the user edit an existing meeting participant passed in as the "participant" argument, then
 * submits the changes. The fragment copies the participant's fields into the form and into local
 * province and city state. The city picker can replace that state. On commit, the inputs are
 * checked in order and sent as a ModifyPerson through OrderViewModel. When the request emits, the
 * fragment signals a refresh and pops back.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragModifyParticipantBinding
import com.norletor.newstudy.dialog.CityPickerDialog
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.ModifyPerson
import com.norletor.newstudy.vo.Person
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ModifyParticipantFragment :
    Hilt_ModifyParticipantFragment(R.layout.frag_modify_participant) {
    private val bind: FragModifyParticipantBinding by viewBinding()
    private val orderVM: OrderViewModel by viewModels()
    private val userVM: UserViewModel by activityViewModels()

    /**
     * Read lazily on first use, so the "participant" argument must be set before onViewCreated
     * runs; a missing argument fails at the !! operator.
     */
    private val person: Person by lazy {
        requireArguments().getParcelable<Person>("participant")!!
    }
    /**
     * These four fields start from the participant in onViewCreated and are replaced as a set by
     * the picker callback; commit sends only the two ids.
     */
    private var provinceName: String = ""
    private var provinceId: String = ""

    private var cityName: String = ""
    private var cityId: String = ""

    private var modifyId: String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        provinceName = person.provinceName
        provinceId = person.provinceId.toString()

        cityName = person.cityName
        cityId = person.cityId.toString()

        // Holds the participant's meetingApplyDescId as a string, so commit can tell the server
        // which entry to modify.
        modifyId = person.meetingApplyDescId.toString()

        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }

        bind.etName.setText(person.name)
        bind.etPhone.setText(person.phone)
        bind.etTitle.setText(person.job)

        // When both names are empty this yields " ", which isBlank treats as blank, so the region
        // check in commit still rejects it.
        bind.tvCity.text = String.format("%s %s", provinceName, cityName)

        bind.tvHint.text = person.meetingNumberInfo

        bind.btnCommit.setOnClickListener {
            commit()
        }

        bind.bgRegion.setOnClickListener {
            showCityPicker()
        }
    }

    private fun showCityPicker() {
        // The dialog opens only when city data arrives; a null result leaves the screen unchanged
        // without any message.
        userVM.getCityData {
            if (it != null) {
                // The current names preselect the picker; on selection, the callback overwrites
                // both names and both codes together and then updates the label.
                CityPickerDialog(it, provinceName, cityName) { provinceData, cityData ->
                    cityId = cityData.code
                    cityName = cityData.name
                    provinceId = provinceData.code
                    provinceName = provinceData.name
                    bind.tvCity.text = String.format("%s %s", provinceData.name, cityData.name)
                }.show(childFragmentManager, "picker")
            }
        }
    }

    /**
     * Each check stops at the first failure and shows a centered toast, offset by it.dip(128), so
     * at most one message appears per tap.
     */
    private fun commit() {
        if (bind.etName.text.isBlank()) {
            context?.let {
                Toast.makeText(it, "请填写参会人姓名", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, it.dip(128))
                }.show()
            }
            return
        }

        if (bind.etPhone.text.isBlank()) {
            context?.let {
                Toast.makeText(it, "请填写参会人手机号", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, it.dip(128))
                }.show()
            }
            return
        }

        // Phone must be 11 digits long and start with "1"
        if (bind.etPhone.text.length != 11 || !bind.etPhone.text.startsWith("1")) {
            context?.let {
                Toast.makeText(it, "请检查手机号", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, it.dip(128))
                }.show()
            }
            return
        }

        if (bind.etTitle.text.isBlank()) {
            context?.let {
                Toast.makeText(it, "请填写参会人职务", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, it.dip(128))
                }.show()
            }
            return
        }

        if (bind.tvCity.text.isBlank()) {
            context?.let {
                Toast.makeText(it, "请选择地区", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, it.dip(128))
                }.show()
            }
            return
        }

        // The text fields are trimmed here, but cityId and provinceId come from the fragment state
        // rather than from the label.
        val modifyPerson = ModifyPerson(
            name = bind.etName.text.toString().trim(),
            phone = bind.etPhone.text.toString().trim(),
            job = bind.etTitle.text.toString().trim(),
            cityId = cityId,
            provinceId = provinceId,
            meetingApplyDescId = modifyId
        )

        // The observer ignores the emitted value and runs for each emission while the view
        // lifecycle is active.
        orderVM.modifyParticipant(modifyPerson).observe(viewLifecycleOwner) {
            context?.let { c ->
                Toast.makeText(c, "参会人修改成功", Toast.LENGTH_SHORT).apply {
                    this.setGravity(Gravity.CENTER, 0, c.dip(128))
                }.show()
            }

            // Emits "refresh" on the sticky "refresh_order" channel before popping, so order
            // screens that listen on it can reload.
            FlowBus.withSticky<String>("refresh_order").tryEmit("refresh")

            findNavController().popBackStack()
        }
    }
}
