package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//预售项目-查询回退记录接口
class AppBargainBackHistory : BaseParam(){
    //成交id
    var bargain_id: String = ""
}
