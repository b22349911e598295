/*
 * Turns a per-item content-type function into a lookup by index. For example, index 2 gives
 * contentType(items[2]).
 */
package com.melmerio.agent.activity.loupan

internal class TransactionRecordsItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int) : Any? {
        return contentType(items[p1])
    }
}
