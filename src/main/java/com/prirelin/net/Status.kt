/*
 * The four states a Resource can hold, each mapped to one ResultBuilder callback.
 */
package com.prirelin.net

enum class Status {
    EMPTY,
    SUCCESS,
    ERROR,
    LOADING,
}
