package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

//客户列表(新分类新筛选)
class ClientSourceReport : BaseParam(){
    //60=我的报备, 61=我的关注, 62=保护期客户
    var resource_type : String =""
    //60&61： 1=报备, 2=渠道报备
    //62：    1=保护期未到期，2=保护期即将到期，3=保护期已到期
    var client_type : String =""
    /**
     * No value list is given here; like the other filters it is a string that defaults to empty.
     */
    var current_status : String =""
    //客户是否正在被其他经纪人跟进，0：没有 1：有
    var report_source_type : String =""
    //状态：0=审核不通过，1=审核中，2=待到访，3已到访，4=成交
    var mark_status : String =""
    //1:按电话搜索，2:按姓名搜索，3:按电话/姓名搜索
    var search_keyword_type : String =""
    //搜索内容
    var keywords : String =""
    //渠道id
    var org_id : String =""
    //分销商id
    var agent_id : String =""
    //1、经纪人 2、分销商
    var agent_type : String =""
    //1：录入时间，2：报备时间 3：关注时间 4：保护期时间
    var date_type : String =""
    //开始时间 时间戳，为0时表示筛选全部
    var start_at : String =""
    //结束时间
    var end_at : String =""
    //页标
    var page : String =""
    /**
     * Items per page, a string like page; both stay empty until set.
     */
    var pageSize : String =""
}
