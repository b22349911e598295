package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *变更信息删除接口
 */
class DeleteBargainChangeInfo : BaseParam(){
    //变更信息id
    var change_info_id: String = ""
}
