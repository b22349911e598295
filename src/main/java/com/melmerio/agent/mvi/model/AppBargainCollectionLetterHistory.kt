/*
 * Request parameters that carry one bargain_id string, built on BaseParam.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *查询发函记录接口
 */
class AppBargainCollectionLetterHistory : BaseParam(){
    var bargain_id: String = ""
}
