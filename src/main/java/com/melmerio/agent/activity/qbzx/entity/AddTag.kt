package com.melmerio.agent.activity.qbzx.entity

import com.melmerio.agent.entity.BaseParam

/**
 * Marks (type "tagadd", with tag_type, tag_reason and warn "1"/"0") or unmarks (type "tagcanel")
 * the record id.
 */
class AddTag : BaseParam() {
    var id: String? = null
    var type: String? = null
    var tag_type: String? = null
    var tag_reason: String? = null
    var warn: String? = null
}
