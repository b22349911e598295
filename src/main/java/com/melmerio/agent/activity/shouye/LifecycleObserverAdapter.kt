/*
 * Wraps a function as a LiveData Observer whose equality and hash code follow the wrapped
 * function. Two adapters built around the same function therefore compare equal.
 */
package com.melmerio.agent.activity.shouye

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            val thisFun: Any? = this.getFunctionDelegate()
            val otherFun: Any? = (other as FunctionAdapter).getFunctionDelegate()
            thisFun == otherFun
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
