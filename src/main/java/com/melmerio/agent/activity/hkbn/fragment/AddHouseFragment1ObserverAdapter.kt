/*
 * Wraps a Kotlin function as an androidx Observer and passes every onChanged value straight to it.
 * Equality and hashing both follow the wrapped function, so two wrappers around one function
 * compare equal.
 */
package com.melmerio.agent.activity.hkbn.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddHouseFragment1ObserverAdapter(
    private val function: (Any?) -> Unit,
) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Any object that is both an Observer and a FunctionAdapter can match, as long as it
        // exposes the same delegate.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
