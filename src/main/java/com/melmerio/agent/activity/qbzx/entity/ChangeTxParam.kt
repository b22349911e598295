/*
 * Filter fields added to BaseParam; each starts null except nearly_seven, which starts false.
 */
package com.melmerio.agent.activity.qbzx.entity

import com.melmerio.agent.entity.BaseParam

class ChangeTxParam : BaseParam() {
    var min_area: String? = null
    var max_area: String? = null
    var room: String? = null
    var relation: String? = null
    var nearly_seven: Boolean = false
    var page_size: String? = null
}
