/*
 * Adapts a one-argument function to an Observer, so each new value is passed to that function. Two
 * adapters count as equal when they wrap the same function.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; adapters wrapping the same function are equal.
 */
internal class LifecycleObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality holds only against objects that are both an Observer and a FunctionAdapter.
        // hashCode uses the same delegate, so it agrees with equals.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
