/*
 * Activity base that shows a shared title layout, with a title text and a back button, and lets
 * the subclass bind its own view inside the content container.
 */
package com.prirelin.base

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.prirelin.foundation.R

abstract class BaseBindTitleActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null

    protected val bind get() = _binding!!

    override fun setView() {
        setContentView(R.layout.base_title_layout)
        val content: FrameLayout = findViewById<FrameLayout>(R.id.content_container)!!
        // setView never adds bind.root to the container, so the subclass view shows only if
        // getBinding attaches it there itself.
        _binding = getBinding(content)
        findViewById<TextView>(R.id.title).text = setTitle()
        findViewById<ImageView>(R.id.back).setOnClickListener { this.onBackPressed() }
    }

    fun setMyTitle(title : String){
        findViewById<TextView>(R.id.title).text = title
    }

    abstract fun setTitle(): String

    /**
     * 初始化viewbinding，绑定视图
     */
    abstract fun getBinding(container: ViewGroup): T

}
