package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 * 预售项目-变更信息页面PDF
 */
class AppBargainChangeInfoDocumentUrl: BaseParam() {
    // 变更信息id
    var change_info_id: String = ""
}
