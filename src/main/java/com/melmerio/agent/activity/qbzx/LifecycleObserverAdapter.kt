/*
 * Wraps a plain function as an androidx Observer that passes every changed value straight to it;
 * two adapters count as equal, and hash alike, when they wrap equal functions.
 */
package com.melmerio.agent.activity.qbzx

import androidx.lifecycle.Observer

/**
 * 生命周期观察者
 */
class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // 包装同一函数的适配器视为相等
    override fun equals(other: Any?): Boolean {
        if (other is LifecycleObserverAdapter<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
