/*
 * Login method picker: buttons start phone login, open the password page, request a verification
 * code or open an in-app web page with a URL passed under "web_url". Phone login also starts by
 * itself each time the view is created. Requesting a code checks the typed phone and the agreement
 * checkbox, toasts and stops on the first failure, and only then shows a dialog whose callback
 * passes the phone, the callback value and the nav controller to the view model. The view model is
 * activity-scoped, so other fragments of the same activity share its state.
 */
package com.norletor.newstudy.ui.login

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragmentLoginBinding
import com.norletor.newstudy.dialog.TXSlideDialog
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip
import timber.log.Timber

/**
 * 登录方式选择页
 */
class LoginFragment : Fragment(R.layout.fragment_login) {

    private val bind: FragmentLoginBinding by FragmentViewBindingProperty {
        FragmentLoginBinding.bind(it.requireView())
    }
    private val userVM: UserViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.btnPhoneLogin.setOnClickListener {
            userVM.phoneLogin(requireContext())
        }
        bind.btnPasswordLogin.setOnClickListener {
            findNavController().navigate(R.id.action_to_password)
        }
        bind.btnGetCode.setOnClickListener {
            sendCode()
        }
        bind.btnAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "web_url",
                    "https://api.example/aboutus/privacy.html"
                )
            }
            findNavController().navigate(R.id.action_global_to_myWeb2, bundle)
        }
        Timber.d("--->>>LoginFragment 调用一键登录")
        // onViewCreated runs again whenever the view is recreated, for example on returning from
        // the password page, so this call repeats each time.
        userVM.phoneLogin(requireActivity())
    }


    private fun sendCode() {
        val phone = bind.editorPhone.text.toString()
        // The length check counts every character, spaces included; "1381234567" fails on length
        // and "23812345678" fails on the prefix.
        if (phone.isNullOrBlank() || phone.length != 11 || !phone.startsWith("1")) {
            context?.toast("请检查手机号")
            return
        }

        if (!bind.btnAgree.isChecked) {
            context?.toast("请先同意用户协议")
            return
        }
        // findNavController is only looked up when the dialog invokes the callback, not when the
        // dialog is shown.
        TXSlideDialog(this) {
            userVM.sendCode(phone, it, findNavController())
        }.show(childFragmentManager, "slide")
    }
}

// 屏幕居中偏下显示短提示
private fun Context.toast(text: CharSequence) {
    // Centers the toast, then shifts it down by dip(128) on the y axis.
    Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, dip(128))
        show()
    }
}
