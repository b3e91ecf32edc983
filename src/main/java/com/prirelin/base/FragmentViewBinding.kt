/*
 * Delegate factory for fragment view bindings that by default binds the fragment's current view
 * from requireView, which throws when no view exists.
 */
package com.prirelin.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

@Suppress("unused")
fun <V : ViewBinding> viewBinding(
    viewBinder: (View) -> V,
    viewProvider: (Fragment) -> View = Fragment::requireView,
): FragmentViewBindingProperty<Fragment, V> {
    return FragmentViewBindingProperty { fragment: Fragment -> viewBinder(viewProvider(fragment)) }
}
