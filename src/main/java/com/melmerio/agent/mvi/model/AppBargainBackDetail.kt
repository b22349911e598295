/*
 * Request parameters for a back detail, holding one back_id string.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *预售项目-回退申请详情
 */
class AppBargainBackDetail : BaseParam(){
    var back_id: String = ""
}
