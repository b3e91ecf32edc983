/*
 * Code-entry screen for a phone number passed in arguments. It masks the number, mirrors the view
 * model's sendInterval countdown on the resend button, and sends the typed code with the phone to
 * apiCodeLogin. The view model is activity scoped, so results reach LoginActivity's observers.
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
import com.norletor.newstudy.databinding.FragmentLoginCodeBinding
import com.norletor.newstudy.dialog.TXSlideDialog
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class LoginCodeFragment : Fragment(R.layout.fragment_login_code) {

    private val userVM: UserViewModel by activityViewModels()
    private val bind: FragmentLoginCodeBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentLoginCodeBinding.bind(fragment.requireView())
    }
    /**
     * Read from the "code" argument and throws if it is missing. The substrings below need at
     * least 11 characters.
     */
    private val phone: String by lazy { requireArguments().getString("code")!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: 13812345678 becomes "已发送至138****5678".
        bind.tvPhone.text = String.format("已发送至%s****%s", phone.substring(0, 3), phone.substring(7, 11))


        userVM.sendInterval.observe(viewLifecycleOwner) {
            bind.btnResend.text = if (it == 0) "重新发送" else it.toString()
        }
        bind.btnBack.setOnClickListener { findNavController().popBackStack() }
        bind.btnResend.setOnClickListener {
            // The button text doubles as state, so clicks do nothing while it shows a countdown
            // number. The slide dialog's result goes with the phone to sendCode.
            if (bind.btnResend.text.toString() == "重新发送") {
                TXSlideDialog(this@LoginCodeFragment) {
                    userVM.sendCode(phone, it)
                }.show(childFragmentManager, "slide")
            }
        }

        bind.btnOk.setOnClickListener {
            val code = bind.etCode.text.toString()
            // Whitespace-only input counts as empty, and no other length or format check is made
            // here.
            if (code.isBlank()) {
                context?.let { context ->
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, context.dip(128))
                        show()
                    }
                }
            } else {
                userVM.apiCodeLogin(phone, code)
            }
        }
    }
}
