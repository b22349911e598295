/*
 * Sealed set of states for starting a discount approval, so a when over it can cover every case
 * without an else branch.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.UploadBargainImageResult

sealed class InitiateDiscountApprovalState {
    data object Idle : InitiateDiscountApprovalState()
    data object Loading : InitiateDiscountApprovalState()
    /**
     * Holds the image entries that a successful upload produced.
     */
    data class UploadImageSuccess(val images: List<UploadBargainImageResult.Image>) :
        InitiateDiscountApprovalState()

    data object CreateApplySuccess : InitiateDiscountApprovalState()
    /**
     * Carries the failure message as plain text.
     */
    data class Error(val error: String) : InitiateDiscountApprovalState()
}
