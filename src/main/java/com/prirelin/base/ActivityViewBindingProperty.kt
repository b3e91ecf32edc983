/*
 * Read-only delegate that runs the binder on the first read and returns that same binding on every
 * later read, for as long as the delegate lives.
 */
package com.prirelin.base

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<A : Activity, V : ViewBinding>(
    private val viewBinder: (A) -> V,
) : ReadOnlyProperty<A, V> {
    /**
     * Once filled it stays set, since nothing here resets it.
     */
    private var viewBinding: V? = null

    override fun getValue(thisRef: A, property: KProperty<*>): V {
        viewBinding?.let { return it }

        val viewBinding = viewBinder(thisRef)
        this.viewBinding = viewBinding
        return viewBinding
    }
}
