package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 * 新增申请
 *
 */
class CreateApplyParameters : BaseParam() {

    //预售项目对接业务类型   1-来访报备   2-签到   3-认购   4-签约   5-回款   6-结佣
    var bargain_type : String = ""

    //申请对应的推荐配置id
    var approve_setting_id: String = ""

    //组织id
    var org_id: String = ""

    //经纪人id
    var agent_id: String = ""

    //申请时间
    var apply_time:String = ""

    //成交地址
    var bargain_address: String = ""

    //业主姓名
    var owner_name:String = ""

    //客户姓名
    var client_name:String = ""

    //成交价格
    var price:String = ""

    //公司服务费
    var service_price:String = ""

    //原因
    var reason: String = ""

    //图片
    var img_url: MutableList<CreateApplyParametersImgUrl> = mutableListOf()
}
