/*
 * Wraps a mutable list of listing records in a BaseEntity response. Each record mixes nullable
 * payload strings with a Compose-backed selection flag.
 */
package com.melmerio.agent.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class LpListEntity : BaseEntity() {

    var data: MutableList<Data>? = null

    class Data {
        var title: String? = null
        var district_name: String? = null
        var business_name: String? = null
        var launch_time: String? = null
        var use_right_year: String? = null
        var id: String? = null
        var current_price: String? = null
        var level: String? = null
        var sale_count: String? = null
        var lease_count: String? = null
        var all_door_count: String? = null
        var service_fee: String? = null
        /**
         * Compose state, not payload data: every record starts false, and toggling it recomposes
         * any composable that read it.
         */
        var isSelected: Boolean by mutableStateOf(false)
        var tag: List<String>? = null
        var cover_url: String? = null
        /**
         * Structured tags with name, key and is_show, kept apart from the plain string list in
         * tag.
         */
        var tags: List<Tag>? = null
    }

    class Tag {
        var name: String? = null
        var key: String? = null
        /**
         * Starts false, so it stays false whenever a payload omits it.
         */
        var is_show = false
    }
}
