package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *删除发函接口
 */
class DeleteBargainCollectionLetter: BaseParam() {
    //发函id
    var letter_id: String = ""
}
