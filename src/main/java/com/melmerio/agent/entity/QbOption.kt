/*
 * Holds five option lists of name/value pairs under a nullable data field, and any of them may be
 * null.
 */
package com.melmerio.agent.entity

class QbOption : BaseEntity() {

    var data: Data? = null

    class Data {
        var price: List<Option>? = null
        var allPrice: List<Option>? = null
        var room: List<Option>? = null
        var arch: List<Option>? = null
        var category: List<Option>? = null

    }

    class Option {
        var name: String? = null
        var value: String? = null
    }
}
