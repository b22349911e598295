/*
 * Wraps a Kotlin function as a lifecycle Observer, and onChanged passes each emitted value
 * straight to that function.
 */
package com.melmerio.agent.activity.tzgl

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TzDetailChangeObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the wrapped function so that equal adapters, including other Observer
     * FunctionAdapters around it, share a hash.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
