/*
 * A key function that yields null for any string item.
 */
package com.melmerio.agent.activity.loupan

object AroundInfoItemsNullKey : Function1<String, Void?> {
    override fun invoke(p1: String): Void? {
        return null
    }
}
