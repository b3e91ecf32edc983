/*
 * Renders the HTML string from the "course_introduce" argument in a web view; if the argument is
 * missing, the code throws.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragmentCourseIntroduceBinding
import com.prirelin.base.viewBinding

class IntroduceFragment : Fragment(R.layout.fragment_course_introduce) {
    private val bind by viewBinding(FragmentCourseIntroduceBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = requireArguments().getString("course_introduce")!!
        // With a null base URL, relative links in the HTML have no base to resolve against.
        bind.myH5Web.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
    }
}
