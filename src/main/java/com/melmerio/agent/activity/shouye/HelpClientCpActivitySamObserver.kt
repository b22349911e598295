/*
 * Adapts a Kotlin function to a LiveData Observer and forwards every value to it.
 */
package com.melmerio.agent.activity.shouye

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 监听器的 SAM 包装；对应 observe 里 Observer { ... } 的拆分。
 */
class HelpClientCpActivitySamObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    private val function: (Any?) -> Unit = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, and hashCode uses that function for
     * the same reason.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
