package com.prirelin.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds through the generated static bind(View) of V, so the binding class alone is enough.
 */
inline fun <reified V : ViewBinding> Fragment.viewBinding(): FragmentViewBindingProperty<Fragment, V> {
    val bind = V::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingProperty { fragment: Fragment -> bind.invoke(null, fragment.requireView()) as V }
}
