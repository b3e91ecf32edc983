/*
 * Forwards each call to the wrapped producer, returning whatever ViewModelStoreOwner it yields at
 * that moment.
 */
package com.norletor.newstudy.ui.course

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
