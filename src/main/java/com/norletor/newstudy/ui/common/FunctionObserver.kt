/*
 * Adapts a plain function to a lifecycle Observer, passing each changed value straight to that
 * function.
 */
package com.norletor.newstudy.ui.common

import androidx.lifecycle.Observer

internal class FunctionObserver(val function: (any: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        function(any)
    }

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean {
        // Equality depends on the function's own equals, which for Kotlin lambdas is normally
        // reference identity.
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Hashing the function keeps hashCode consistent with equals.
        return function.hashCode()
    }
}
