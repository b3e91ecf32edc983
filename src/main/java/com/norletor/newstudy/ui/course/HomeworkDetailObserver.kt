package com.norletor.newstudy.ui.course

import androidx.lifecycle.Observer

/**
 * Equality by wrapped function lets a new wrapper match an already registered observer.
 */
internal class HomeworkDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is HomeworkDetailObserver && function == other.function
    }

    /**
     * Matches equals, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
