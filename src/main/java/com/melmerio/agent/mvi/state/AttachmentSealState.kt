/*
 * Sealed states for an image upload and attachment save flow; because the class is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.entity.UploadBargainImageResult

sealed class AttachmentSealState {

    data class UploadImageSuccess(val images: List<UploadBargainImageResult.Image>) :
        AttachmentSealState()

    data object Loading : AttachmentSealState()

    data object Idle : AttachmentSealState()

    data object AppSaveBargainCollectionLetterSealAttachmentSuccess : AttachmentSealState()

    data class Error(val error: String) : AttachmentSealState()
}
