package com.melmerio.agent.activity.sbgl.entity

import com.melmerio.agent.entity.BaseParam

/**
 * Filters of the phone-device (手机端) list; is_black asks for the blacklist instead.
 */
class SbglParam : BaseParam() {
    var agent_id: String? = null
    var org_id: String? = null
    var status: String? = null
    var search_type: String? = null
    var keywords: String? = null
    var is_black: Boolean = false
}
