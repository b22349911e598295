package com.melmerio.agent.activity.loupan

class ImageCarouselContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    /**
     * Every index reports a null content type; out-of-range indexes still throw.
     */
    override fun invoke(index: Int): Any? {
        // Items carry no content type; only the index lookup is made.
        items[index]
        return null
    }
}
