/*
 * Activity base whose setView creates the binding through getBinding and sets its root as the
 * content view, so bind throws until setView has run.
 */
package com.prirelin.base

import androidx.viewbinding.ViewBinding

abstract class BaseBindActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null
    protected val bind get() = _binding!!

    override fun setView() {
        _binding = getBinding()
        setContentView(bind.root)
    }

    /**
     * setView调用此方法初始化通过viewbinding定义的视图
     */
    abstract fun getBinding(): T
}
