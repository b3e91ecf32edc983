/*
 * Last screen of the log-out flow, offering no way back: both its button and the system back press
 * finish the activity and end the whole process.
 */
package com.norletor.newstudy.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragLogOut4Binding
import com.prirelin.base.FragmentViewBindingProperty
import kotlin.system.exitProcess

class LogOutFragment4 : Fragment(R.layout.frag_log_out4) {

    private val bind by FragmentViewBindingProperty { fragment: Fragment -> FragLogOut4Binding.bind(fragment.requireView()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press on this screen closes the app instead of returning
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exit()
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle,
        // so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.btnLogout.setOnClickListener { exit() }
    }

    private fun exit() {
        requireActivity().finish()
        // finish is requested first, then exitProcess(0) stops the process at once, so later
        // lifecycle callbacks are not guaranteed to run.
        exitProcess(0)
    }
}
