/*
 * Wraps one nullable Data block in which every count and ratio field is a nullable String, so
 * callers must parse values before any arithmetic.
 */
package com.melmerio.agent.entity

import androidx.annotation.Keep

@Keep
class QbStatistics : BaseEntity() {
    var data: Data? = null


    class Data {
        var total: String? = null
        var sale_count: String? = null
        var lease_count: String? = null
        var relation_sale_source: String? = null
        var relation_lease_source: String? = null
        var sale_radio: String? = null
        var lease_radio: String? = null
    }
}
