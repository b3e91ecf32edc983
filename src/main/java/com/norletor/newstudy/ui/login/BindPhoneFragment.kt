/*
 * Binds a phone number using a string passed under the wx_bind_phone argument, and calls
 * userVM.phoneBind with it as soon as the view is created. Requesting a code requires an
 * 11-character number starting with 1. It also requires the resend button to show its idle label,
 * and then a TXSlideDialog must be completed. That dialog's result is forwarded with the phone to
 * sendBindCode. The sendInterval countdown drives the button label, so the label also acts as the
 * guard against sending again. Confirming requires a non-blank code, after which the code, phone
 * and argument go to wxBindPhone.
 */
package com.norletor.newstudy.ui.login

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragBindPhoneBinding
import com.norletor.newstudy.dialog.TXSlideDialog
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class BindPhoneFragment : Fragment(R.layout.frag_bind_phone) {
    private val bind by FragmentViewBindingProperty { FragBindPhoneBinding.bind(it.requireView()) }
    private val userVM by activityViewModels<UserViewModel>()
    /**
     * This is read lazily on first use, and the !! throws if the argument is missing.
     */
    private val params by lazy { requireArguments().getString("wx_bind_phone")!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        userVM.sendInterval.observe(viewLifecycleOwner) {
            // A value of 0 restores the idle label, and any other value shows that number in its
            // place.
            bind.btnResend.text = if (it == 0) "获取验证码" else it.toString()
        }
        bind.btnResend.setOnClickListener {
            sendCode()
        }
        userVM.phoneBind(requireActivity(), params)

        bind.btnOk.setOnClickListener {
            val code = bind.etCode.text.toString()
            if (code.isBlank()) {
                context?.let { ctx ->
                    Toast.makeText(ctx, "请输入验证码", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, ctx.dip(128))
                        show()
                    }
                }
            } else {
                val phone = bind.editorPhone.text.toString()
                userVM.wxBindPhone(code, phone, params)
            }
        }
    }

    private fun sendCode() {
        val phone = bind.editorPhone.text.toString()
        // For example, 13912345678 passes, while 1391234567 (10 characters) or 23912345678 (starts
        // with 2) shows the toast and returns.
        if (phone.isBlank() || phone.length != 11 || !phone.startsWith("1")) {
            context?.let { ctx ->
                Toast.makeText(ctx, "请检查手机号", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, ctx.dip(128))
                    show()
                }
            }
            return
        }
        // While the countdown shows a number, the comparison fails and the click does nothing.
        if (bind.btnResend.text.toString() == "获取验证码") {
            val dialog = TXSlideDialog(this) {
                userVM.sendBindCode(phone, it)
            }
            // The dialog is shown on childFragmentManager, so it is tied to this fragment.
            dialog.show(childFragmentManager, "slide")
        }

    }
}
