/*
 * Query fields added to BaseParam, from community and price through area bounds to source and
 * type; every field is a nullable string starting null.
 */
package com.melmerio.agent.activity.qbzx.entity

import com.melmerio.agent.entity.BaseParam

class HouseParam : BaseParam() {
    var community: String? = null
    var arch: String? = null
    var price: String? = null
    var room: String? = null
    var date: String? = null
    var min_area: String? = null
    var max_area: String? = null
    var relation: String? = null
    var source_id: String? = null
    var type: String? = null
    var allPrice: String? = null
}
