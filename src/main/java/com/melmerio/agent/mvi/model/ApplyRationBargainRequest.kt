package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//帮办经纪人选择已申请成交的申请单
class ApplyRationBargainRequest : BaseParam() {
    //申请单id
    var apply_id: String = ""

    //协议编号
    var agreement_no:String = ""
}
