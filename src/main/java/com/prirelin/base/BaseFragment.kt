/*
 * Fragment base that inflates the layout id from setView once and reuses that view each time the
 * fragment's view is recreated. After each view creation it runs initialize, then bindListener,
 * then launches taskScope, which starts only once the fragment is resumed and is suspended while
 * it is below that state.
 */
package com.prirelin.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment的基类
 */
abstract class BaseFragment : Fragment(){

    protected lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //首次创建时加载布局，否则把已有视图从原父布局中移除后复用
        if (!this::rootView.isInitialized) {
            rootView = inflater.inflate(setView(), container, false)
        } else {
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    //返回视图布局id，例如:return R.layout.xxx_fragment
    abstract fun setView(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialize()
        bindListener()
        // The scope belongs to the fragment, not its view, so each recreated view starts another
        // taskScope run.
        lifecycleScope.launchWhenResumed { taskScope(this) }
    }

    /**
     * 页面初始化代码调用
     */
    abstract fun initialize()

    /**
     * 绑定监听器调用
     */
    protected open fun bindListener() {}

    protected open suspend fun taskScope(coroutineScope: CoroutineScope) {}

    /**
     * 隐藏键盘的代码
     */
    protected fun hideSoftInput(view: View) {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

    }
}
