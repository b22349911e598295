/*
 * Wraps a lambda as a LiveData Observer and passes each emitted value straight to it.
 */
package com.melmerio.agent.activity.loupan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoupanWqListCpActivitySamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function(o)
    }

    /**
     * Equality goes by the wrapped function, so any Observer that is also a FunctionAdapter around
     * an equal lambda matches.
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
