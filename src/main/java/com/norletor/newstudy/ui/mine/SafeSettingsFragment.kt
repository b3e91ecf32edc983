/*
 * Security settings screen: it shows a masked phone number and the WeChat binding state, and
 * handles binding or unbinding. bindState mirrors userData.bindWx and gates the dialog; it stays
 * -1 until userData first emits, so taps before then are ignored. Binding goes through wxLogin,
 * and its result comes back as a string on the FlowBus "wx_login" channel, which is forwarded to
 * bindWX. Unbinding observes the result of unbindWX, shows a toast on success and records the
 * unbound state with modifyUserWX(0).
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragSafeSettingsBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus

class SafeSettingsFragment : Fragment(R.layout.frag_safe_settings) {
    private val bind: FragSafeSettingsBinding by viewBinding()
    private val userVM: UserViewModel by activityViewModels()

    /**
     * -1还在加载中
     * 1已绑定
     * 其他未绑定
     */
    private var bindState = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Receives the result of the login started at the bind branch and turns it into a bind
        // request; the payload is assumed non-null.
        FlowBus.on<String>("wx_login").observe(viewLifecycleOwner) {
            userVM.bindWX(it!!)
        }
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.tvResetPwd.setOnClickListener {
            findNavController().navigate(R.id.action_to_resetPasswordFragment2)
        }
        bind.tvUnregister.setOnClickListener {//注销
            findNavController().navigate(R.id.action_to_logOut)
        }
        userVM.userData.observe(viewLifecycleOwner) {
            // Keeps the first three and the characters at indices 7 to 10, so "13812345678"
            // becomes "138****5678"; substring(7, 11) needs at least 11 characters.
            it.telphone?.let { t ->
                bind.tvPhone.text =
                    String.format("%s****%s", t.substring(0, 3), t.substring(7, 11))
            }
            // Cached for the click handler; any value other than 1 is treated as unbound.
            bindState = it.bindWx
            if (it.bindWx == 1) {
                bind.tvWxStatus.text = "已绑定"
            } else {
                bind.tvWxStatus.text = "尚未绑定"
            }
        }

        bind.tvWx.setOnClickListener {
            if (bindState == -1) return@setOnClickListener// 还在加载中
            val msg = if (bindState == 1) "是否要解绑微信？" else "去绑定微信？"
            AlertDialog.Builder(requireContext())
                .setMessage(msg)
                .setTitle("提示")
                .setPositiveButton("确认") { _, _ ->
                    if (bindState == 1) {
                        // Each confirmation starts a new observation of the returned LiveData,
                        // tied to the view lifecycle.
                        userVM.unbindWX().observe(viewLifecycleOwner) {
                            if (it) {
                                context?.run {
                                    Toast.makeText(this, "微信解绑成功", Toast.LENGTH_SHORT).apply {
                                        // dip turns 128 into pixels for the vertical offset from
                                        // the centre.
                                        setGravity(Gravity.CENTER, 0, this@run.dip(128))
                                        show()
                                    }
                                }
                                userVM.modifyUserWX(0)
                            }
                        }
                    } else {
                        // Does not bind here; binding happens once the login result arrives on the
                        // wx_login channel.
                        userVM.wxLogin(requireContext())
                    }
                }
                .setNegativeButton("取消", null)
                .create()
                .show()
        }
    }
}
