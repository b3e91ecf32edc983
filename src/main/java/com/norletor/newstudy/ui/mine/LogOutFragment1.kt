/*
 * First step of account cancellation: back and cancel both pop the navigation stack, while next
 * moves on to the second step.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragLogOut1Binding
import com.prirelin.base.FragmentViewBindingProperty

class LogOutFragment1 : Fragment(R.layout.frag_log_out1) {

    private val bind: FragLogOut1Binding by FragmentViewBindingProperty { FragLogOut1Binding.bind(it.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.btnCancel.setOnClickListener { findNavController().popBackStack() }
        // The action id must be reachable from this destination in the nav graph, or navigate
        // throws.
        bind.btnNext.setOnClickListener { findNavController().navigate(R.id.action_to_logOutFragment2) }
    }
}
