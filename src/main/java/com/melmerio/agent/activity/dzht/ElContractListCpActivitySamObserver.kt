/*
 * Adapts a lambda into a LiveData Observer that passes each changed value straight to it, with
 * identity taken from the wrapped lambda.
 */
package com.melmerio.agent.activity.dzht

import androidx.lifecycle.Observer

class ElContractListCpActivitySamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(p: Any?) {
        function(p)
    }

    /**
     * Equal to any Observer adapter that wraps the same lambda.
     */
    override fun equals(o: Any?): Boolean {
        return if (o is Observer<*> && o is kotlin.jvm.internal.FunctionAdapter) {
            functionDelegate == o.functionDelegate
        } else false

    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
