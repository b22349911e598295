/*
 * Defines two discount-approval intents: one creates an application from its parameters, and the
 * other uploads images given as a URL list.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.mvi.model.CreateApplyParameters

sealed class InitiateDiscountApprovalIntent {
    data class CreateApply(val createApplyParameters: CreateApplyParameters) : InitiateDiscountApprovalIntent()

    /**
     * This has the same shape as the approval flow's upload intent, but it is a separate type
     * under this sealed root.
     */
    data class UploadBargainImageNoType(val urlList: List<String>) : InitiateDiscountApprovalIntent()
}
