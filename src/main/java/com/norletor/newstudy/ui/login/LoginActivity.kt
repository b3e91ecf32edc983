/*
 * Hosts the login navigation graph and acts on events from the shared UserViewModel rather than
 * logging in itself. A string posted on the "wx_login" bus is passed to apiWXLogin.
 * loginToRoleSelect then either moves mainNav to the role screen (true) or starts MainActivity and
 * closes login (false), and wxBind opens the bind-phone screen with the phone. Back pops the nav
 * stack, except on loginFragment, where two presses within 2000 ms end the process.
 */
package com.norletor.newstudy.ui.login

import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.prirelin.base.BaseBindActivity
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ActivityLoginBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseBindActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    private val userVM: UserViewModel by viewModels()
    /**
     * Starts at 0, so the first Back on loginFragment always shows the hint, since now minus 0 is
     * far above 2000.
     */
    private var exitTime: Long = 0L//上次执行点击返回键的时间

    override fun statusBarLightMode(): Boolean = true

    override fun getBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initialize() {

        FlowBus.on<String>("wx_login").observe(this) { state ->
            //开始微信登录
            userVM.apiWXLogin(state!!)
        }

        userVM.loginToRoleSelect.observe(this) {
            Timber.d("---日志---LoginActivity-关闭一键登录")
            // Runs before either branch, so the one-tap login screen is closed on both the role
            // and main paths.
            userVM.quitLogin()//退出一键登录界面
            if (it) {
                this@LoginActivity.bind.mainNav.findNavController()
                    .navigate(R.id.action_global_to_role, Bundle())
            } else {
                Internals.internalStartActivity(this@LoginActivity, MainActivity::class.java, arrayOf())
                // Finishing removes login from the task, so Back from MainActivity does not return
                // here.
                finish()
            }
        }

        userVM.wxBind.observe(this) { phone ->
            this@LoginActivity.bind.mainNav.findNavController()
                .navigate(R.id.action_to_bindPhone, Bundle().apply { putString("wx_bind_phone", phone) })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navController = bind.mainNav.findNavController()
        // Throws if the nav controller has no current destination.
        when (navController.currentDestination!!.id) {
            R.id.loginFragment -> {
                // Example: a press at 10000 sets exitTime, and a press at 11500 gives 1500 ≤ 2000
                // and exits. A press at 12500 would show the hint again and reset the time.
                if (System.currentTimeMillis() - exitTime <= 2000L) {
                    finish()
                    exitProcess(0)
                } else {
                    Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                        show()
                    }
                    exitTime = System.currentTimeMillis()
                }
            }

            else -> {
                // Any deeper screen goes back one level instead of leaving.
                navController.popBackStack()
            }
        }
    }
}
