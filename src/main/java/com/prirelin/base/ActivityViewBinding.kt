/*
 * Delegate factory for activity view bindings: on first read it resolves a root view, by default
 * the only child of the content frame, and hands it to the binder, such as a generated bind
 * function.
 */
package com.prirelin.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * @param viewProvider 提供 root view。默认策略是查找 content view 的唯一子 view
 */
@Suppress("unused")
fun <V : ViewBinding> activityViewBinding(
    viewBinder: (View) -> V,
    viewProvider: (AppCompatActivity) -> View = ::findRootView,
): ActivityViewBindingProperty<AppCompatActivity, V> {
    return ActivityViewBindingProperty { activity: AppCompatActivity -> viewBinder(viewProvider(activity)) }
}

fun findRootView(activity: Activity): View {
    val contentRootView = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: error("Activity has no content view")
    // Exactly one child is required, and zero or several children throw IllegalStateException, so
    // the first read must come after setContentView.
    return when (contentRootView.childCount) {
        0 -> error("Content view has no children. Provide root view explicitly")
        1 -> contentRootView.getChildAt(0)
        else -> error("More than one child view found in Activity content view")
    }
}
