/*
 * Holds a nullable mutable list of LdData under the name datas, not data.
 */
package com.melmerio.agent.entity

import com.melmerio.agent.activity.loupan.entity.LdData

class LpXktEntity : BaseEntity() {
    var datas: MutableList<LdData>? = null
}
