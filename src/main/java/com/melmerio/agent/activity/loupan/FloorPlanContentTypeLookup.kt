/*
 * Turns a list position into a content type by passing the item at that position to the supplied
 * contentType function.
 */
package com.melmerio.agent.activity.loupan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FloorPlanContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
