/*
 * Defines two approval-flow intents: one uploads images given as a list of URLs, and the other
 * launches a collection letter with a letter id, a reason and images.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.entity.UploadBargainImageResult

sealed class InitiateApprovalIntent {
    data class UploadBargainImageNoType(val urlList: List<String>) : InitiateApprovalIntent()

    /**
     * Images arrive as UploadBargainImageResult.Image entries, not as raw URL strings.
     */
    data class AppLaunchBargainCollectionLetter(
        val letterId: String,
        val reason: String,
        val imagesList: List<UploadBargainImageResult.Image>,
    ) : InitiateApprovalIntent()
}
