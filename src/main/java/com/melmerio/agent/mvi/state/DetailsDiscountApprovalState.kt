/*
 * Sealed states for fetching apply details: Idle and Loading carry no data, Error holds a message,
 * and the success case holds the fetched model.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetApplyDetailModel

sealed class DetailsDiscountApprovalState {

    data object Loading : DetailsDiscountApprovalState()


    data object Idle : DetailsDiscountApprovalState()

    data class Error(val error: String) : DetailsDiscountApprovalState()

    data class GetApplyDetailSuccess(val getApplyDetailModel: GetApplyDetailModel) :
        DetailsDiscountApprovalState()

}
