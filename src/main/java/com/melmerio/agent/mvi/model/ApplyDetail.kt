package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *申请详情
 */
class ApplyDetail :BaseParam(){
    //申请ID
    var apply_id: String = ""
}
