/*
 * Wraps one house detail record in a BaseEntity response, under data. A Change summary and a list
 * of Log entries are nested inside the record. All scalar fields, including prices and floor, are
 * nullable strings, so numeric use needs parsing. Lists are null, not empty, when the payload
 * omits them.
 */
package com.melmerio.agent.entity

class QbHouseDetailEntity : BaseEntity() {
    var data: Data? = null

    class Change {
        var change: String? = null
        var title: String? = null
    }

    class Data {
        var arch_square: String? = null
        var avg_price: String? = null
        var avg_price_radio: String? = null
        var category: String? = null
        var change: Change? = null
        var city: String? = null
        var community: String? = null
        var direction: String? = null
        var district: String? = null
        var floor: String? = null
        var house_type: String? = null
        /**
         * A list of image strings, unlike the single image field in QbChlEntity.Data.
         */
        var images: List<String>? = null
        var ke_url: String? = null
        /**
         * Each Log entry carries its own id and created_at, both strings.
         */
        var log: List<Log>? = null
        var new_tag: List<String>? = null
        var price: String? = null
        var room: String? = null
        var source_id: String? = null
        var source_uuid: String? = null
        var status: String? = null
        /**
         * tag and new_tag are both plain string lists, while tag_reason and tag_type are separate
         * single strings.
         */
        var tag: List<String>? = null
        var tag_reason: String? = null
        var tag_type: String? = null
        var title: String? = null
        var updated_at: String? = null
    }

    class Log {
        var category_text: String? = null
        var content: String? = null
        var created_at: String? = null
        var id: String? = null
    }
}
