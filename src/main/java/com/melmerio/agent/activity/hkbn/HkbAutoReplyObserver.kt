/*
 * Lets a Kotlin lambda act as a LiveData Observer, handing every new value to the lambda
 * unchanged.
 */
package com.melmerio.agent.activity.hkbn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer.
internal class HkbAutoReplyObserver(
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Two observers are equal when they wrap equal functions, and the hash is built from the
        // same delegate.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        (function as? Function1<Any?, Unit?>)?.invoke(value)
    }
}
