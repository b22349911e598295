package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *删除成交申请
 */
class DeleteAppBargainBack : BaseParam(){

    //回退id
    var back_id: String = ""
}
