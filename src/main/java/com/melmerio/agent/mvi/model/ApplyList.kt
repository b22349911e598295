package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *预售项目申请列表
 */
class ApplyList : BaseParam() {
    //身份类型经纪人=2，分销商=3
    var agent_type: String = ""

    //组织id
    var org_id: String = ""

    //经纪人id
    var agent_id: String = ""

    //预售项目对接业务类型 : 1-来访报备  2-签到  3-认购  4-签约  5-回款  6-结佣
    var bargain_type: String = ""

    //仅查询我直接帮办的项目申请单，1：表示是 0：表示否
    var is_relation: String = ""

    //是否有成交信息、变更信息、发函信息，0=无，1：有
    var status: String = ""

    //关键字，帮办经纪人、申请编号
    var keywords: String = ""

    //开始时间 时间戳，为0时表示筛选全部
    var min_date: String = ""

    //结束时间
    var max_date: String = ""

    //日期类型，1：申请时间，2：对接时间
    var date_type: String = ""

    //页标
    var page: String = ""

    /**
     * Items per page, sent as a string like page; empty until set.
     */
    var pageSize: String = ""
}
