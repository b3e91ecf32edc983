/*
 * Lets the user choose no receipt, an electronic receipt or a paper receipt for an order, fills
 * the form from the order view model's stored receipt data, and checks and submits it. The content
 * list LiveData chosen by the "type" argument fills the spinner, and its selection is kept in
 * mReceiptContent, while receiptInfo restores the radio choices and text fields. The save button
 * runs setEData or setPaperData depending on which receipt radio is checked. Each one checks
 * fields in order, shows a toast and stops at the first failure, otherwise it builds the receipt
 * and passes it with the NavController to the view model.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragReceiptBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.EReceipt
import com.norletor.newstudy.vo.PaperReceipt
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import timber.log.Timber

class ReceiptFragment : Fragment(R.layout.frag_receipt) {

    private val bind by viewBinding(FragReceiptBinding::bind)
    /**
     * Scoped to the host activity, so this fragment shares the same OrderViewModel instance with
     * the other fragments of that activity.
     */
    private val orderVM: OrderViewModel by activityViewModels()

    /**
     * requireArguments throws if the fragment was created without an arguments bundle, while a
     * bundle lacking "type" yields "".
     */
    private val mType by lazy { requireArguments().getString("type", "") }
    /**
     * Resolved on first use, which happens in onViewCreated once a context is attached.
     */
    private val mRed by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.radio_red
        )
    }
    /**
     * Spinner selection copied into contentType of whichever receipt is saved.
     */
    var mReceiptContent = ""

    // A stored type "0" preselects the electronic receipt only on the first emission
    private var firstIn = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        // The red span covers only index 0 to 1, the leading asterisk, so only that mark is
        // coloured while the rest of the label keeps its normal colour.
        bind.holderTvName.text =
            SpannableString("*单位名称").apply {
                setSpan(
                    ForegroundColorSpan(mRed),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        bind.holderTvCode.text =
            SpannableString("*纳税人识别号").apply {
                setSpan(
                    ForegroundColorSpan(mRed),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Choosing no receipt only raises the mask and notifies the view model; eGroup and
        // paperGroup keep whatever visibility they had.
        bind.actionGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.receipt_e_version -> {
                    bind.viewMask.visibility = View.GONE
                    bind.eGroup.visibility = View.VISIBLE
                    bind.paperGroup.visibility = View.GONE
                }
                R.id.receipt_not_need -> {
                    bind.viewMask.visibility = View.VISIBLE
                    orderVM.noReceipt()
                }
                R.id.receipt_paper_version -> {
                    bind.viewMask.visibility = View.GONE
                    bind.eGroup.visibility = View.GONE
                    bind.paperGroup.visibility = View.VISIBLE
                }
            }
        }
        // Any checked id other than type_unit gets the personal label and hides unitGroup, so the
        // unit block is shown only for unit titles.
        bind.typeGroup.setOnCheckedChangeListener { _, checkedId ->
            bind.holderTvName.text = if (checkedId == R.id.type_unit) {
                SpannableString("*单位名称").apply {
                    setSpan(
                        ForegroundColorSpan(mRed),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                SpannableString("*个人名称").apply {
                    setSpan(
                        ForegroundColorSpan(mRed),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            bind.unitGroup.visibility = if (checkedId == R.id.type_unit) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Nothing happens while the no-receipt option is checked, because neither branch applies.
        bind.btnSet.setOnClickListener {
            if (bind.receiptEVersion.isChecked) {
                setEData()
            }
            if (bind.receiptPaperVersion.isChecked) {
                setPaperData()
            }
        }
        // Only "课程" and "会议" attach a content observer. For any other or missing type the spinner
        // gets no adapter, and mReceiptContent stays "" as the contentType.
        if (mType == "课程") {
            orderVM.courseReceiptContent.observe(viewLifecycleOwner) {
                it ?: return@observe
                val items = it.items.map { item -> item.content }
                initSpinner(items)
            }
        }
        if (mType == "会议") {
            orderVM.meetReceiptContent.observe(viewLifecycleOwner) {
                it ?: return@observe
                val items = it.items.map { item -> item.content }
                initSpinner(items)
            }
        }

        // receiptInfo is read as a string map: "type" picks the radio, and "eData" and "paperData"
        // hold JSON for EReceipt and PaperReceipt. actionGroup.check runs the listener set above,
        // so the matching groups and mask follow. An unknown or missing type leaves the radio as
        // it is.
        orderVM.receiptInfo.observe(viewLifecycleOwner) {
            Timber.d("--->>>发票=$it")
            when (it["type"]) {
                "0" -> {
                    if (firstIn) {
                        firstIn = false
                        bind.actionGroup.check(R.id.receipt_e_version)
                    } else {
                        bind.actionGroup.check(R.id.receipt_not_need)
                    }
                }
                "1" -> {
                    bind.actionGroup.check(R.id.receipt_e_version)
                }
                "2" -> {
                    bind.actionGroup.check(R.id.receipt_paper_version)
                }
            }
            if (it["eData"] != null) {
                val eReceipt = Gson().fromJson(it["eData"], EReceipt::class.java)
                // A head of 0 selects the personal title and 1 selects the unit title.
                bind.typePersonal.isChecked = eReceipt.head == 0
                bind.typeUnit.isChecked = eReceipt.head == 1
                bind.editName.setText(eReceipt.name)
                bind.editorUnitCode.setText(eReceipt.unitCode)
                bind.editorEPhone.setText(eReceipt.phone)
                bind.editorEMail.setText(eReceipt.email)
            }
            // When both entries are present, the paper data is applied second and overwrites the
            // shared title, name and unit code fields.
            if (it["paperData"] != null) {
                val eReceipt = Gson().fromJson(it["paperData"], PaperReceipt::class.java)
                bind.typePersonal.isChecked = eReceipt.head == 0
                bind.typeUnit.isChecked = eReceipt.head == 1
                bind.editName.setText(eReceipt.name)
                bind.editorUnitCode.setText(eReceipt.unitCode)
                bind.editorPaperName.setText(eReceipt.userName)
                bind.editorPaperPhone.setText(eReceipt.phone)
                bind.editorAddress.setText(eReceipt.address)
            }
        }
    }


    /**
     * Runs again on each content emission and replaces the adapter. The listener closes over the
     * same list, so position indexes the items actually shown.
     */
    private fun initSpinner(list: List<String>) {
        bind.receiptSp.adapter =
            ArrayAdapter(requireContext(), R.layout.simple_item_course_type, list)
        bind.receiptSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Timber.d("当前发票内容为：${list[position]}")
                // This becomes the contentType of either receipt. It stays "" until the spinner reports
                // a selection.
                mReceiptContent = list[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Skipped once the fragment has no context; the toast is centred and shifted 128 dp downward.
     */
    private fun toast(text: CharSequence) {
        context?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, it.dip(128))
                show()
            }
        }
    }

    /**
     * Name is required for both title types, the tax code only for unit titles. Blank checks come
     * before format checks so each gets its own prompt.
     */
    private fun setEData() {
        if (bind.typePersonal.isChecked) {
            if (bind.editName.text.toString().isBlank()) {
                toast("请填写个人名称")
                return
            }
        }

        if (bind.typeUnit.isChecked) {
            if (bind.editName.text.toString().isBlank()) {
                toast("请填写单位名称")
                return
            }
            if (bind.editorUnitCode.text.toString().isBlank()) {
                toast("请填写纳税人识别号")
                return
            }
        }
        if (bind.editorEPhone.text.toString().isBlank()) {
            toast("请填写手机号")
            return
        }
        // Uses the raw text: "13800000000" passes, "1380000000" fails on length, and "
        // 13800000000" fails because the leading space makes it 12 characters.
        if (bind.editorEPhone.text.length != 11 || !bind.editorEPhone.text.startsWith("1")) {
            toast("请检查手机号")
            return
        }
        if (bind.editorEMail.text.toString().isBlank()) {
            toast("请填写邮箱")
            return
        }
        if (!bind.editorEMail.text.contains("@") || !bind.editorEMail.text.contains(".")) {
            toast("请检查邮箱是否正确")
            return
        }
        // head is 1 whenever personal is not checked. Unit address, phone and bank fields are
        // optional and trimmed, while name, phone and email go in untrimmed.
        val eReceipt = EReceipt(
            head = if (bind.typePersonal.isChecked) 0 else 1,
            name = bind.editName.text.toString(),
            phone = bind.editorEPhone.text.toString(),
            email = bind.editorEMail.text.toString(),
            contentType = mReceiptContent,
            unitCode = bind.editorUnitCode.text.toString(),
            unitAddress = bind.editorUnitAddress.text.toString().trim(),
            unitPhone = bind.editorUnitPhone.text.toString().trim(),
            unitBank = bind.editorUnitBankName.text.toString().trim(),
            unitBankCode = bind.editorUnitBank.text.toString().trim(),
        )
        orderVM.eReceipt(eReceipt, findNavController())
    }

    /**
     * Repeats the title checks of setEData, then requires a recipient name, phone and address; no
     * email is asked for.
     */
    private fun setPaperData() {
        if (bind.typePersonal.isChecked) {
            if (bind.editName.text.toString().isBlank()) {
                toast("请填写个人名称")
                return
            }
        }

        if (bind.typeUnit.isChecked) {
            if (bind.editName.text.toString().isBlank()) {
                toast("请填写单位名称")
                return
            }
            if (bind.editorUnitCode.text.toString().isBlank()) {
                toast("请填写纳税人识别号")
                return
            }
        }
        if (bind.editorPaperName.text.toString().isBlank()) {
            toast("请填写姓名")
            return
        }
        val phone = bind.editorPaperPhone.text.toString()
        // A wrong length or first digit gets the same prompt as a blank field: "1234" fails on
        // length, "23800000000" on the first digit.
        if (phone.isBlank() || phone.length != 11 || !phone.startsWith("1")) {
            toast("请填写手机号")
            return
        }
        if (bind.editorAddress.text.toString().isBlank()) {
            toast("请填写地址")
            return
        }
        // Unlike EReceipt, no unit address, phone or bank fields are sent, and no value is
        // trimmed.
        val paperReceipt = PaperReceipt(
            head = if (bind.typePersonal.isChecked) 0 else 1,
            name = bind.editName.text.toString(),
            phone = bind.editorPaperPhone.text.toString(),
            userName = bind.editorPaperName.text.toString(),
            address = bind.editorAddress.text.toString(),
            contentType = mReceiptContent,
            unitCode = bind.editorUnitCode.text.toString()
        )
        orderVM.paperReceipt(paperReceipt, findNavController())
    }
}
