/*
 * Fragment view binding delegate that caches the binding for one view lifecycle and clears it
 * after that view is destroyed, so the next view gets a fresh binding.
 */
package com.prirelin.base

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    private val viewBinder: (F) -> V,
) : ReadOnlyProperty<F, V> {
    private var viewBinding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V {
        viewBinding?.let { return it }

        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val viewBinding = viewBinder(thisRef)
        // Reading after the view is destroyed still returns a binding but caches nothing, so each
        // such read binds again.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroyLifecycleObserver())
            this.viewBinding = viewBinding
        }
        return viewBinding
    }

    private inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Clearing is posted rather than done at once, so reads later in the same destroy
            // pass, such as in onDestroyView, still get the cached binding.
            mainHandler.post { viewBinding = null }
        }
    }
}
