/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash follow the wrapped lambda,
 * so two wrappers around one lambda count as the same observer.
 */
package com.norletor.newstudy.ui.course

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T0>(private val function: Function1<T0, Unit>) : Observer<T0>, FunctionAdapter {
  override fun onChanged(value: T0) {
    function(value)}

  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate  else false

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun getFunctionDelegate(): Function<*> = function}
