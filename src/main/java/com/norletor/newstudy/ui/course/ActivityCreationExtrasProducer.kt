/*
 * Supplies CreationExtras for an activity-scoped view model, using the caller's producer first and
 * the host activity's defaults otherwise.
 */
package com.norletor.newstudy.ui.course

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    return if (extrasProducer != null) {
      // A null result from the caller's producer also falls back to the activity's defaults.
      extrasProducer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    } else {
      fragment.requireActivity().defaultViewModelCreationExtras
    }
}}
