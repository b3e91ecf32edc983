/*
 * Final confirmation step of the log-out flow: back and cancel both pop the navigation stack,
 * while the next button logs the user out through the shared view model and then navigates to
 * LogOutFragment4.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragLogOut3Binding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty

class LogOutFragment3 : Fragment(R.layout.frag_log_out3) {
    private val bind by FragmentViewBindingProperty { fragment: Fragment -> FragLogOut3Binding.bind(fragment.requireView()) }

    /**
     * Scoped to the activity, so logout acts on the same UserViewModel instance the activity's
     * other screens use.
     */
    private val userVM by activityViewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.btnCancel.setOnClickListener { findNavController().popBackStack() }
        bind.btnNext.setOnClickListener { unregister() }
    }

    private fun unregister() {
        userVM.logout()
        findNavController().navigate(R.id.action_to_logOutFragment4)
    }

}
