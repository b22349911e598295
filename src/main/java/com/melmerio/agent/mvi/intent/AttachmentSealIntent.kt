/*
 * Defines two attachment intents: uploading a bare list of URLs, or saving edited images under a
 * letter id.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.mvi.model.EditImageModel

sealed class AttachmentSealIntent {
    data class UploadBargainImageNoType(
        val urlList: MutableList<String>,
    ) : AttachmentSealIntent()

    data class AppSaveBargainCollectionLetterSealAttachment(
        val letterId: String,
        val imagesList: MutableList<EditImageModel>,
    ) : AttachmentSealIntent()
}
