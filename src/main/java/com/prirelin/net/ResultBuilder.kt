/*
 * Holds one optional callback per Status. Each onX call stores its action and replaces any earlier
 * one, and a slot left null is skipped by observe and result.
 */
package com.prirelin.net

/**
 *
 * LiveData、Flow等返回值监听生成器
 *
 */
class ResultBuilder<T> {
    var loading: (()-> Unit)? = null
    var success:((T)->Unit)? = null
    var error:((Throwable)-> Unit)? = null
    var empty: (()-> Unit)? = null
    fun onLoading(action:()->Unit) {
        this.loading = action
    }
    fun onSuccess(action: (T)->Unit) {
        this.success = action
    }
    fun onError(action: (Throwable)->Unit) {
        this.error = action
    }
    fun onEmpty(action: () -> Unit) {
        this.empty = action
    }
}
