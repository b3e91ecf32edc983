/*
 * Full page that shows the course name as its header and the course's HTML introduction in a web
 * view, with a back button that pops the navigation back stack.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragRichBinding
import com.prirelin.base.viewBinding

class RichFragment : Fragment(R.layout.frag_rich) {
    private val bind by viewBinding(FragRichBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            this.findNavController().popBackStack()
        }
        // Both arguments are required, and a missing one throws at !!.
        bind.headerTitle.text = requireArguments().getString("course_name")!!
        val text = requireArguments().getString("course_introduce")!!
        bind.myWeb.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
    }
}
