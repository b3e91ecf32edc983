/*
 * Shows the agreement page. Each update of the activity-scoped agreement data reloads one fixed
 * page address into the web view, and back pops the navigation stack.
 */
package com.norletor.newstudy.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragAgreementPageBinding
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.FragmentViewBindingProperty

class AgreementPage : Fragment(R.layout.frag_agreement_page) {
    private val bind: FragAgreementPageBinding by FragmentViewBindingProperty {
        FragAgreementPageBinding.bind(requireView())
    }
    private val userVM: UserViewModel by activityViewModels()
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The emitted value is not used, so an emission only triggers the load, and the load
        // happens only on an emission.
        userVM.agreement.observe(viewLifecycleOwner) {
            // Passes the fragment along with the address to the web view's loadUrl.
            bind.web.loadUrl(this, "https://api.study-portal.example/aboutus/user_privacy.html")
        }
        bind.back.setOnClickListener { findNavController().popBackStack() }
    }
}
