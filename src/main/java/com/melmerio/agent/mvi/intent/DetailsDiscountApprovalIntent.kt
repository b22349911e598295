/*
 * A single intent asks for one apply detail by its id.
 */
package com.melmerio.agent.mvi.intent

sealed class DetailsDiscountApprovalIntent {
    data class GetApplyDetail(val applyId: String) : DetailsDiscountApprovalIntent()

}
