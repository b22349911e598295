/*
 * Wraps two mutable lists of the same Data record type in a BaseEntity response. Each record pairs
 * nullable payload strings with a Compose selection flag and an optional nested Change.
 */
package com.melmerio.agent.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class QbChlEntity : BaseEntity() {
    /**
     * spider_source and data share the Data type, so both lists carry identical fields.
     */
    var spider_source: MutableList<Data>? = null

    var data: MutableList<Data>? = null

    class Change {
        var title: String? = null
        var change: String? = null
    }

    class Data {
        var category: String? = null
        var community: String? = null
        var house_type: String? = null
        var arch_square: String? = null
        var district: String? = null
        var price: String? = null
        var price_trend: String? = null
        var id: String? = null
        var avg_price: String? = null
        var ke_url: String? = null
        var image: String? = null
        /**
         * Compose state that starts false for every record; toggling it recomposes readers.
         */
        var isSelected: Boolean by mutableStateOf(false)
        var new_tag: List<String>? = null
        var tag: List<String>? = null
        /**
         * Optional nested title and change text, null when the payload omits it.
         */
        var change: Change? = null
    }
}
