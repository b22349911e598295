/*
 * Turns a list index into the content-type function's result for that item.
 */
package com.melmerio.agent.activity.loupan

class AroundInfoItemsTypeIndex(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
