/*
 * One sealed-file image entry, with both fields empty until set.
 */
package com.melmerio.agent.mvi.model

class SaveBargainCollectionLetterSealAttachmentImgUrl {
    // 图片名称
    var name = ""

    // 图片完整路径
    var url = ""
}
