/*
 * Turns a list position into a key by passing the item at that position to the supplied key
 * function.
 */
package com.melmerio.agent.activity.loupan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FloorPlanKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
