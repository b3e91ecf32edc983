/*
 * Lifecycle-bound counterpart of Flow.observe: it observes the LiveData for owner and sends each
 * Resource to the ResultBuilder callbacks by status, wrapping a missing throwable in a generic
 * one.
 */
package com.prirelin.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Resource<T>>.result(owner:LifecycleOwner,listener: (ResultBuilder<T>.() -> Unit)) {
    // The builder is filled once here and every later emission reuses the same callbacks. Each
    // call to result adds another observer.
    val listenerBuilder = ResultBuilder<T>().apply(listener)
    observe(owner, Observer {
        when (it.status) {
            Status.LOADING -> {
                listenerBuilder.loading?.invoke()
            }
            Status.SUCCESS -> {
                try {
                    listenerBuilder.success?.invoke(it.data!!)
                }catch (e:Exception){
                    listenerBuilder.error?.invoke(e)
                }
            }
            Status.ERROR -> {
                listenerBuilder.error?.invoke(it.throwable?:Throwable("unknown error by request"))
            }
            Status.EMPTY -> {
                listenerBuilder.empty?.invoke()
            }
        }
    })

}
