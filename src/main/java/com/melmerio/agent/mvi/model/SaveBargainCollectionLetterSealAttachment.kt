/*
 * Request parameters that pair a letter id with its list of sealed-file images.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

class SaveBargainCollectionLetterSealAttachment : BaseParam() {
    var letter_id = ""

    // 盖章文件
    var img_url: MutableList<SaveBargainCollectionLetterSealAttachmentImgUrl> = ArrayList()
}
