package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//搜索编号
class AgreementNoSearchRequest : BaseParam() {
    //搜索内容
    var keywords: String = ""
}
