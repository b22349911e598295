/*
 * Holds one commission-split record as mutable properties on top of BaseParam. Each string
 * property is lateinit and throws if read before it is assigned, while both joined flags start as
 * false.
 */
package com.melmerio.agent.activity.bargain.entity

import com.melmerio.agent.entity.BaseParam

class  YjfcParam : BaseParam() {

    //ID
    lateinit var id: String
    lateinit var agent_id: String
    lateinit var agent_name: String
    lateinit var other_info: String
    //分佣角色
    lateinit var category: String
    //备注
    lateinit var note: String

    // 是否为委佣
    lateinit var is_wy: String

    var is_joined = false

    lateinit var created_at: String
    //佣金额
    lateinit var commission: String
    //佣金比例
    lateinit var ratio: String
    //机构id
    lateinit var org_id: String

    var is_joined_assign = false
        set(value) {
            field = value
        }
}
