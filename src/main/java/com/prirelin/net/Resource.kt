/*
 * Pairs a Status with either a data value or a throwable. The factories fill at most one of the
 * two and leave both null for loading and empty.
 */
package com.prirelin.net

data class Resource<T>(val status: Status,val data: T?,val throwable: Throwable?) {
    companion object {
        fun <T> empty(): Resource<T> {
            return Resource(Status.EMPTY, null, null)
        }
        fun <T> success(data:T):Resource<T>{
            return Resource(Status.SUCCESS,data,null)
        }
        fun <T> error(throwable: Throwable):Resource<T>{
            return Resource(Status.ERROR,null,throwable)
        }
        fun <T> loading():Resource<T> {
            return Resource(Status.LOADING,null,null)
        }
    }
}
