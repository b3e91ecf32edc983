/*
 * Yields the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is detached.
 */
package com.norletor.newstudy.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
