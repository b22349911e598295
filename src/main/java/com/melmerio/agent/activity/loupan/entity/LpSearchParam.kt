/*
 * Carries the listing search filters on top of BaseParam; every filter is a nullable string that
 * stays null until set, while page_size defaults to ten items per page.
 */
package com.melmerio.agent.activity.loupan.entity

import com.melmerio.agent.entity.BaseParam

class LpSearchParam : BaseParam() {
    var city_id: String? = null
    var quick_select: String? = null
    var keywords: String? = null
    var end_at: String? = null
    var start_at: String? = null
    var community_type: String? = null
    var level: String? = null
    var has_cert: String? = null
    var has_map: String? = null
    var org_id: String? = null
    var page_size = 10
    var agent_id: String? = null
    var time_type: String? = null
    var agent_type: String? = null
    var approve_status: String? = null

}
