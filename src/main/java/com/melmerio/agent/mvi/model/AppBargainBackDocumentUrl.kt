package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//预售项目-回退申请页面PDF
class AppBargainBackDocumentUrl : BaseParam() {
    // 回退id
    var back_id: String = ""
}
