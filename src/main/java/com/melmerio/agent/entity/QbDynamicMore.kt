/*
 * Lists dated groups of per-community counts; unlike QbDynamics, data holds many days rather than
 * one.
 */
package com.melmerio.agent.entity

class QbDynamicMore : BaseEntity() {
    var data: List<Data>? = null

    class Data {
        var real_date: String? = null
        var date: String? = null
        var statistics: List<Statics>? = null
    }

    class Statics {
        var community: String? = null
        var new_count: String? = null
        var reduce_count: String? = null
        var down_count: String? = null
    }
}
