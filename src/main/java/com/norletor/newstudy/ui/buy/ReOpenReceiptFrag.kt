/*
 * Builds a form for reissuing the receipt of one order, using the order id and type passed in the
 * fragment arguments. The order type chooses which view-model list of receipt contents fills the
 * spinner, and the spinner's selection is held in mContent. On submit, reOpen validates the
 * fields, builds a ReOpenReceipt from them and mContent, and observes the view model's result to
 * either leave the screen or show a failure toast.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragReopenReceiptBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.ReOpenReceipt
import com.prirelin.base.viewBinding
import com.prirelin.common.hideSoftInput
import com.prirelin.common.toast
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ReOpenReceiptFrag : Hilt_ReOpenReceiptFrag(R.layout.frag_reopen_receipt){

    private val bind: FragReopenReceiptBinding by viewBinding(FragReopenReceiptBinding::bind)
    private val orderVM: OrderViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached. It is used to color
     * the leading asterisk of the required-field labels.
     */
    private val mRed by lazy { ContextCompat.getColor(requireContext(), R.color.radio_red) }
    /**
     * getInt returns 0 if the key is absent. 1 means course and 2 means meet. Any other value
     * fills no spinner, yet reOpen still sends "MEET".
     */
    private val orderType: Int by lazy { requireArguments().getInt("order_type") }
    private val orderId: Int by lazy { requireArguments().getInt("order_id") }
    /**
     * Written only by the spinner listener. If no item is ever selected, it keeps its initial
     * value and that is what gets submitted.
     */
    var mContent = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }

        // The span covers index 0 to 1, so only the asterisk is colored.
        bind.holderTvName.text = SpannableString("*单位名称").apply { setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        bind.holderTvCode.text = SpannableString("*纳税人识别号").apply { setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        // Picking the unit type restores the unit label and shows the unit-only fields. Any other
        // checked id switches to the individual label and hides them.
        bind.typeGroup.setOnCheckedChangeListener { _, i ->
            bind.holderTvName.text = if (i == R.id.type_unit){
                SpannableString("*单位名称").apply { setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }else{
                SpannableString("*个人名称").apply { setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            bind.unitGroup.isVisible = i == R.id.type_unit
        }

        if (orderType == 1){
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Null
            // emissions are skipped.
            orderVM.courseReceiptContent.observe(viewLifecycleOwner){
                it ?: return@observe
                initSpinner(it.items.map { it.content })
            }
        }

        if (orderType == 2){
            orderVM.meetReceiptContent.observe(viewLifecycleOwner){
                it ?: return@observe
                initSpinner(it.items.map { it.content })
            }
        }

        bind.btnSet.setOnClickListener { reOpen() }

    }

    /**
     * Called again on every non-null emission. Each call replaces the adapter and a listener bound
     * to that list, so position always indexes the list on display.
     */
    private fun initSpinner(list:List<String>){
        bind.receiptSp.adapter = ArrayAdapter(requireContext(), R.layout.simple_item_course_type, list)

        bind.receiptSp.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                Timber.d("当前发票内容为：${list[position]}")
                mContent = list[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    private fun reOpen(){

        // Checks run in order. The first one that fails shows a toast and returns, so nothing is
        // submitted.
        if (bind.editName.text.isEmpty()){
            toast("请填写名称")
            return
        }

        // The tax number is required only while the unit type is checked.
        if (bind.editorUnitCode.text.isEmpty() && bind.typeUnit.isChecked){
            toast("请填写纳税人识别号")
            return
        }

        if (bind.editorEPhone.text.isEmpty()){
            toast("请填写收件人手机")
            return
        }

        if (bind.editorEMail.text.isEmpty()){
            toast("请填写收件人邮箱")
            return
        }

        // Only checks that "@" and "." appear somewhere in the text, in any order.
        if (!bind.editorEMail.text.contains("@") || !bind.editorEMail.text.contains(".")){
            toast("请检查邮箱是否正确")
            return
        }

        hideSoftInput(bind.btnSet)

        // The unit-only fields are read even for an individual, so any text left in the hidden
        // fields is sent too.
        val receipt = ReOpenReceipt(
            orderId = orderId,
            orderType = if (orderType == 1) "COURSE" else "MEET",
            hearType = if (bind.typeUnit.isChecked) "UNIT" else "INDIVIDUAL",
            company = bind.editName.text.toString().trim(),
            taxNum = bind.editorUnitCode.text.toString().trim(),
            receiveEmail = bind.editorEMail.text.toString().trim(),
            receiveTelphone = bind.editorEPhone.text.toString().trim(),
            content = mContent,
            address = bind.editorUnitAddress.text.toString().trim(),
            addressTel = bind.editorUnitPhone.text.toString().trim(),
            bankAccount = bind.editorUnitBankName.text.toString().trim(),
            bankNum = bind.editorUnitBank.text.toString().trim()
        )

        // Every tap that passes validation adds a new observer. Only a true result leaves the
        // screen. False or null shows the failure toast.
        orderVM.reOpenReceipt(receipt).observe(viewLifecycleOwner){
            if (it == true){
                toast("提交成功")
                findNavController().popBackStack()
            }else{
                toast("提交失败")
            }
        }
    }
}
