/*
 * Request parameters that carry one letter_id string, built on BaseParam.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *查看发函详情接口页面PDF
 */
class AppBargainCollectionLetterDetail : BaseParam(){
    var letter_id: String = ""
}
