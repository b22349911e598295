/*
 * Turns a list index into the key function's result for the item there.
 */
package com.melmerio.agent.activity.loupan

class AroundInfoItemsKeyIndex(
    private val key: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
