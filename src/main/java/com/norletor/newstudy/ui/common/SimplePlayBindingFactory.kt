/*
 * Binds the fragment's existing root view without inflating a new one; requireView throws before
 * the view is created or after it is destroyed.
 */
package com.norletor.newstudy.ui.common

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norletor.newstudy.databinding.FragSimplePlayBinding

class SimplePlayBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragSimplePlayBinding.bind(fragment.requireView())
    }
}
