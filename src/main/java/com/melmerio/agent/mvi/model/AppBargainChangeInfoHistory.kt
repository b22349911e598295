package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//预售项目-查询变更信息记录接口
class AppBargainChangeInfoHistory:BaseParam() {
    //成交id
    var bargain_id: String = ""
}
