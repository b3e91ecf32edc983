/*
 * Hosts a web view for a URL from the fragment arguments. It mirrors page titles into the header
 * and pops the navigation stack on back.
 */
package com.norletor.newstudy.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragMyWebBinding
import com.prirelin.base.viewBinding

class MyWebFragment:Fragment(R.layout.frag_my_web) {
    private val bind:FragMyWebBinding by viewBinding(FragMyWebBinding::bind)
    /**
     * Resolved lazily on first use; requireArguments throws without arguments, and a missing key
     * yields "default".
     */
    private val url by lazy {
        requireArguments().getString("web_url","default")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(bind.web)
        bind.back.setOnClickListener {  findNavController().popBackStack() }

        bind.web.setOnTitleBack { bind.headerTitle.text = it }
        bind.web.loadUrl(this,url,false)
    }
}
