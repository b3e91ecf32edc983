/*
 * Runs a password-reset screen. It checks a phone number, asks for a reset code, then sends the
 * code with a new password through an activity-scoped UserViewModel. The button listeners call
 * sendCode and modifyPassword, which check input locally and show a toast instead of calling the
 * view model when a check fails. The code button's label follows the view model's sendInterval
 * value, and a successful change pops back to the previous screen.
 */
package com.norletor.newstudy.ui.login

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragmentResetPasswordBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class ResetPasswordFragment : Fragment(R.layout.fragment_reset_password) {

    private val bind by FragmentViewBindingProperty { fragment: Fragment -> FragmentResetPasswordBinding.bind(fragment.requireView()) }

    /**
     * activityViewModels gives this fragment the same UserViewModel as other fragments of its host
     * activity.
     */
    private val userVM by activityViewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        bind.showPassword.setOnCheckedChangeListener { _, isChecked ->
            bind.editorNewPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }

        bind.btnGetCode.setOnClickListener {
            sendCode()
        }

        bind.btnCommit.setOnClickListener {
            modifyPassword()
        }

        userVM.run {
            sendInterval.observe(viewLifecycleOwner) {
                // A value of 0 shows the default label; any other value, such as 30, is formatted
                // into the retry label with that number of seconds.
                bind.btnGetCode.text = when (it) {
                    0 -> "获取验证码"
                    else -> "重新获取%d秒".format(it)
                }
            }
        }

    }

    private fun sendCode(){
        val phone = bind.editorPhone.text.toString()
        // Only an 11-character value starting with "1" passes; a 10-character entry is rejected.
        if (phone.isBlank() || phone.length != 11 || !phone.startsWith("1")) {
            context?.toast("请检查手机号")
            return
        }
        userVM.sendResetCode(phone)
    }

    private fun modifyPassword(){
        val phone = bind.editorPhone.text.toString()
        val code = bind.editorCode.text.toString()
        val newPassword = bind.editorNewPassword.text.toString()

        if (code.isBlank()) {
            context?.toast("请输入验证码")
            return
        }
        // A password needs at least 6 characters; "12345" is rejected, and so is any
        // all-whitespace entry.
        if (newPassword.isBlank() || newPassword.length < 6) {
            context?.toast("请检查密码长度")
            return
        }
        // Each tap adds a new observer; only a true result shows the success toast and navigates
        // back.
        userVM.modifyPwd(phone, code, newPassword).observe(viewLifecycleOwner) {
            if (it) {
                context?.toast("密码修改成功")
                findNavController().popBackStack()
            }
        }

    }

}

// Short toast shown centered, shifted 128dp down
private fun Context.toast(text: CharSequence) {
    // Callers use context?.toast, so nothing is shown while the fragment has no context.
    Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, dip(128))
        show()
    }
}
