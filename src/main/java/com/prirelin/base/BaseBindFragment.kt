/*
 * Fragment base that replaces BaseFragment's layout-id inflation with a binding from getBinding,
 * held only between onCreateView and onDestroyView, so bind throws NullPointerException outside
 * that window.
 */
package com.prirelin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Deprecated("老旧写法，最新采用委托模式")
abstract class BaseBindFragment<T : ViewBinding> : BaseFragment() {
    private var _binding: T? = null

    protected val bind get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater, container)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Returns 0 because onCreateView is overridden here and never inflates this id.
     */
    override fun setView() = 0

}
