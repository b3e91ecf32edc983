/*
 * Password login form: the back and code-login buttons both pop the back stack, forgot opens the
 * reset page, and the agreement button opens a web page. Login validates the phone first, then the
 * password, then the agreement checkbox, toasting and returning on the first failure, and only
 * then hands the phone and password to the activity-scoped view model shared with the code login
 * page. The result is not handled here, so any navigation after a successful login depends on the
 * view model. The toast helper is private to this file, so it does not clash with the identical
 * helper next to LoginFragment.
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
import com.norletor.newstudy.databinding.FragmentLoginPasswordBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class LoginPasswordFragment : Fragment(R.layout.fragment_login_password) {
    private val bind: FragmentLoginPasswordBinding by FragmentViewBindingProperty {
        FragmentLoginPasswordBinding.bind(it.requireView())
    }
    private val userVM: UserViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Behaves exactly like btnBack; it returns to whichever destination sits below this one on
        // the back stack.
        bind.btnCodeLogin.setOnClickListener {
            findNavController().popBackStack()
        }

        bind.btnForgot.setOnClickListener {
            findNavController().navigate(R.id.action_to_reset)
        }
        bind.btnLogin.setOnClickListener {
            login()
        }
        bind.btnAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "web_url",
                    "https://api.example/aboutus/agreement.html?type=AGREEMENT"
                )
            }
            findNavController().navigate(R.id.action_global_to_myWeb2, bundle)
        }
    }

    private fun login() {
        val phone = bind.editorPhone.text.toString()
        if (phone.isNullOrBlank() || phone.length != 11 || !phone.startsWith("1")) {
            context?.toast("请检查手机号")
            return
        }
        val password = bind.editorPassword.text.toString()
        // Only a minimum of 6 characters is enforced: "12345" is rejected, "123456" passes, and
        // spaces count towards the length.
        if (password.isNullOrBlank() || password.length < 6) {
            context?.toast("请检查密码")
            return
        }
        if (!bind.btnAgree.isChecked) {
            context?.toast("请先同意用户协议")
            return
        }
        userVM.apiLogin(phone, password)
    }
}

// 屏幕居中偏下显示短提示
private fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, dip(128))
        show()
    }
}
