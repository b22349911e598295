/*
 * Wraps a Kotlin function as a LiveData Observer that calls it with every new value. equals and
 * hashCode delegate to that function, so adapters built around the same function are equal.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ZxEditCpActivityObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: kotlin.Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()
}
