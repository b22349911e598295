/*
 * Adapts a key function taking an index and item into an index-only key lookup over items.
 */
package com.melmerio.agent.activity.loupan

class ImageCarouselItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
