/*
 * Yields the host activity's default ViewModelProvider.Factory, so a fragment builds view models
 * with the activity's factory.
 */
package com.norletor.newstudy.ui.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    val obj: FragmentActivity = fragment.requireActivity()
    return obj.defaultViewModelProviderFactory}
}
