package com.melmerio.agent.entity

/**
 * The tags a market-intelligence (情报) record can be marked with.
 */
class QbTag : BaseEntity() {
    var data: List<String>? = null
}
