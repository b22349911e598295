/*
 * Turns a per-item key function into a lookup by index. An index outside items throws.
 */
package com.melmerio.agent.activity.loupan

internal class TransactionRecordsItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(p1: Int) : Any {
        return key(items[p1])
    }
}
