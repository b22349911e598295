/*
 * Closed set of states for an apply action and an agreement-number search, sharing idle, loading
 * and error states.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.AgreementNoSearchModel

sealed class RelatedTransactionState{
    data object Idle : RelatedTransactionState()

    data object Loading : RelatedTransactionState()

    data class Error(val error: String): RelatedTransactionState()

    /**
     * Carries no data, so success holds no payload.
     */
    data object ApplyRationBargainSuccess : RelatedTransactionState()

    // 合同编号查询成功
    data class AgreementNoSearchSuccess(val agreementNoSearchModel: AgreementNoSearchModel): RelatedTransactionState()
}
