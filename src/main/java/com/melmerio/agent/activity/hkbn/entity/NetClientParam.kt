package com.melmerio.agent.activity.hkbn.entity

import com.melmerio.agent.entity.BaseParam

/**
 * Defaults ask for update-time ordering (order_by 2) and ten rows per page. Every other filter
 * starts null until the caller sets it.
 */
class NetClientParam : BaseParam() {
    var order_by = 2         //客户排序（1：按客户距离排序 2：按更新时间排序）
    var page_size = 10         //页码数据行数
    var date_type: String? = null
    var start_date: String? = null
    var end_date: String? = null
    var is_ask: Int? = null      //是否询价（1-询，2-置，0不限制）
    var tags: List<String>? = null      //标签，数组
    var type: String? = null      //客户意向（out 出售房产 in求购房产  rent求租房产 let出租房产）
    var is_phone: String? = null
    var is_call: String? = null
    var is_chat: String? = null      //约看待办（1：是 0：否）
    var is_follow: String? = null      //客户跟进提醒 （1：是 0：否）
    var search_key: String? = null      //搜索关键词 、 客户姓名（字符串）
    var search_value: String? = null      //搜索关键词 、 客户姓名（字符串）
}
