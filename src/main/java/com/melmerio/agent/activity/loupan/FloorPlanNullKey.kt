/*
 * A single shared function object that ignores its argument and returns null for every item.
 */
package com.melmerio.agent.activity.loupan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object FloorPlanNullKey : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        return null
    }
}
