/*
 * Collects a flow of Resource values and routes each one, by its status, to the matching callback
 * registered in a ResultBuilder. Callbacks that were not set are skipped, and the call suspends
 * until the flow completes.
 */
package com.prirelin.net

import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<Resource<T>>.observe(listener:(ResultBuilder<T>.()->Unit)){
    val listenerBuilder = ResultBuilder<T>().apply(listener)
    collect {
        when(it.status){
            Status.LOADING ->{
                listenerBuilder.loading?.invoke()
            }
            Status.SUCCESS ->{
                try {
                    // If data is null on SUCCESS, the !! throws. That exception, like any
                    // exception from the success callback, is passed to error instead.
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
    }
}
