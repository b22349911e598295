/*
 * Holds one dated group of per-community new, reduce and down counts, each a string.
 */
package com.melmerio.agent.entity

class QbDynamics : BaseEntity() {
    var data: Data? = null

    class Data {
        var date: String? = null
        var real_date: String? = null
        var statistics: List<Statics>? = null
    }

    class Statics {
        var community: String? = null
        var new_count: String? = null
        var reduce_count: String? = null
        var down_count: String? = null
    }
}
