package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * 修改内容
 */
class LaunchBargainChangeInfo : BaseParam() {
    // 传输标识是否修改内容的
    var is_change_format = false

    //服务器流程ID
    var change_info_id: String = ""

    //修改原因
    var reason: String = ""

    //关联的图片
    var img_url: MutableList<LaunchBargainChangeInfoImgUrl> = ArrayList()
}
