/*
 * Offers a settings fetch that takes no arguments and a list fetch filtered by a query condition.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.entity.DiscountApprovalQueryCondition

sealed class DiscountApprovalIntent {

    data object GetApplySetting : DiscountApprovalIntent()
    data class GetApplyList(
        val discountApprovalQueryCondition: DiscountApprovalQueryCondition
    ) : DiscountApprovalIntent()

}
