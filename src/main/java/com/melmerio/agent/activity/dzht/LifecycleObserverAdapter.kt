/*
 * Lets a function that takes a nullable value act as an Observer, and onChanged hands each new
 * value straight to that function.
 */
package com.melmerio.agent.activity.dzht

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
internal class LifecycleObserverAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Both type checks must pass before the other object's delegate is read, so an object that
        // is only an Observer or only a FunctionAdapter is never equal.
        return if (other !is Observer<*> || other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
