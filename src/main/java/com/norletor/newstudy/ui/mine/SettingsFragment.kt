/*
 * Settings screen that wires its buttons to navigation, an update check, logout and an in-app web
 * page, and shows the installed version name. The binding is built from requireView, so it can
 * only be used once the view exists, which is why it is first touched in onViewCreated. The user
 * view model is scoped to the host activity, so the version check, download and logout act on
 * state shared with other screens. Each version result either opens an update dialog that starts a
 * download or shows an up-to-date toast.
 */
package com.norletor.newstudy.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragSettingsBinding
import com.norletor.newstudy.ui.login.LoginActivity
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.Internals
import com.prirelin.common.dip

class SettingsFragment : Fragment(R.layout.frag_settings) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment ->
        FragSettingsBinding.bind(fragment.requireView())
    }
    private val userVM: UserViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.apply {

            back.setOnClickListener {
                findNavController().popBackStack()
            }
            tvSafeSettings.setOnClickListener {
                findNavController().navigate(R.id.action_to_safeSettingsFragment)
            }

            //检查更新
            tvCheckVer.setOnClickListener {
                // Each click registers a new observer tied to the view lifecycle, so results stop
                // being delivered once the view is destroyed.
                userVM.checkVersion().observe(viewLifecycleOwner) {

                    // Only a server version code strictly greater than this fixed constant counts
                    // as newer; an equal or lower code shows the up-to-date toast.
                    if (it.versionCode > 2107271756) {
                        //提示更新
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle("发现更新：")
                        builder.setMessage(it.updateDescription)
                        //点击对话框以外的区域是否让对话框消失
                        builder.setCancelable(true)
                        //设置反面按钮
                        builder.setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        builder.setPositiveButton("更新") { dialog, _ ->
                            dialog.dismiss()
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            makeText("正在下载中，请稍后", 0)
                            // The download uses the apk URL from the same version result that
                            // opened this dialog.
                            userVM.download(requireActivity(), it.apkUrl)
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    } else {
                        makeText("当前已是最新版本", 0)
                    }

                }
            }
            btnLogout.setOnClickListener {
                userVM.logout()
                // The current activity is finished before LoginActivity is started with no extras,
                // so going back does not return to this screen.
                requireActivity().finish();
                Internals.internalStartActivity(requireContext(), LoginActivity::class.java, emptyArray())
            }
            btnIcp.setOnClickListener {
                findNavController().navigate(
                    R.id.action_global_to_myWeb,
                    Bundle().apply { putString("web_url", "https://beian.miit.gov.cn/") })
            }
            // The version name comes from the package info of this app, read with flags 0.
            tvVersion.text =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName
        }
    }

    //居中偏下显示提示，无上下文时不显示
    private fun makeText(text: CharSequence, duration: Int) {
        // If the fragment is no longer attached, no toast is shown and the call returns silently.
        val ctx: Context = context ?: return
        Toast.makeText(ctx, text, duration).apply {
            // The toast is centred and then pushed down by 128 dp, which dip converts to pixels.
            setGravity(Gravity.CENTER, 0, ctx.dip(128))
            show()
        }
    }
}
