/*
 * Second step of account cancellation. It shows the masked phone from the activity-scoped
 * UserViewModel and lets the user request a logout code with a countdown. It then submits the
 * phone and the code to unregister. Navigation to the third step happens only when that result is
 * true.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragLogOut2Binding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip

class LogOutFragment2 : Fragment(R.layout.frag_log_out2) {

    private val bind: FragLogOut2Binding by FragmentViewBindingProperty { FragLogOut2Binding.bind(it.requireView()) }
    private val userVM: UserViewModel by activityViewModels()
    /**
     * Filled from the observed user data; while it stays empty, tapping get-code sends nothing.
     */
    private var mPhone: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.btnCancel.setOnClickListener { findNavController().popBackStack() }
        userVM.userData.observe(viewLifecycleOwner) {
            it.telphone?.let { p ->
                mPhone = p
                // Keeps the first three characters and indexes 7 to 10, so 13812345678 becomes
                // 138****5678.
                bind.tvAccount.text = String.format("当前账号：%s****%s", p.substring(0, 3), p.substring(7,11))
            }
        }
        userVM.sendInterval.observe(viewLifecycleOwner) {
            // Zero means no countdown is running; any other value, such as 42, fills the seconds
            // placeholder.
            val tx = if (it == 0) "获取验证码" else String.format("重新获取%d秒", it)
            bind.tvGetCode.text = tx
        }
        bind.tvGetCode.setOnClickListener {
            if(mPhone.isNotBlank()) {
                userVM.sendLogoutCode(mPhone)
            }
        }
        bind.btnNext.setOnClickListener {
            val code = bind.etCode.text.toString().trim()
            if(code.isNotBlank()) {
                unregister(mPhone, code)
            } else {
                context?.let {
                    val toast = Toast.makeText(it, "请输入验证码", Toast.LENGTH_SHORT)
                    // Centres the hint and shifts it down by 128 dp, converted to pixels through
                    // dip.
                    toast.setGravity(Gravity.CENTER, 0 , it.dip(128))
                    toast.show()
                }
            }
        }
    }

    private fun unregister(phone: String, code: String) {
        // Each tap registers a new observer on the returned LiveData; a false result leaves the
        // user on this screen.
        userVM.unregister(phone, code).observe(viewLifecycleOwner) {
            if(it) {
                findNavController().navigate(R.id.action_to_logOutFragment3)
            }
        }
    }
}
