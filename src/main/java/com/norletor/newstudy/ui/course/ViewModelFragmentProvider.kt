/*
 * Hands back the fragment it was built with, as a zero-argument producer.
 */
package com.norletor.newstudy.ui.course

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
