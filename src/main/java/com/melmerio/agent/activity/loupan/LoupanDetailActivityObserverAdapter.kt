/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Equality and hash code follow the
 * wrapped function, so adapters that wrap the same function are interchangeable.
 */
package com.melmerio.agent.activity.loupan

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class LoupanDetailActivityObserverAdapter(private val function: Function1<Any?, Unit>) :
  Observer<Any?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  /**
   * Every value LiveData delivers, null included, is passed unchanged to the wrapped function.
   */
  override fun onChanged(p0: Any?) {
    function.invoke(p0)
  }
}
