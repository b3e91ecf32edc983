/*
 * Returns the host activity's ViewModelStore, so fragments of that activity share the view models
 * kept there.
 */
package com.norletor.newstudy.ui.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val obj: FragmentActivity = fragment.requireActivity()
    return obj.viewModelStore}
}
