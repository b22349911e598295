/*
 * Adapts a (T) -> Unit function into a lifecycle Observer that calls the function with each value
 * it receives.
 */
package com.melmerio.agent.activity.dyhk

import androidx.lifecycle.Observer

fun <T> ((T) -> Unit).toObserver(): Observer<T> {
    return Observer(this)
}
