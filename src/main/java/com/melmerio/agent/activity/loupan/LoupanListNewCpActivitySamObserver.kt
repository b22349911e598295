/*
 * Wraps a lambda as a LiveData Observer and forwards each changed value to it.
 */
package com.melmerio.agent.activity.loupan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoupanListNewCpActivitySamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function(o)
    }

    /**
     * Two wrappers are equal when both delegate to equal functions, so a new wrapper of the same
     * lambda matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
