/*
 * Wraps a function as a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two wrappers of the same function match each other.
 */
package com.melmerio.agent.activity.ptwt

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer 适配器，按包装的函数判断相等
 */
private class PtwtLogListCpSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; then the two function
        // delegates decide equality.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
