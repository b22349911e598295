package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

/**
 * Description:
 *创建发函接口
 */
class BargainCollectionLetter : BaseParam() {
    //成交申请id
    var letter_id: String =""
    //发函原因
    var reason: String =""
    //原因图片地址
    var img_url : MutableList<BargainCollectionLetterImgUrl> = mutableListOf()
}
