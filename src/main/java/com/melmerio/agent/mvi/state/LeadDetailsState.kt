/*
 * Sealed states for the lead details screen; since the hierarchy is sealed, a when over it can
 * cover all five cases without an else branch.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.LeadDetailsClientSourceReportParticularsModel

sealed class LeadDetailsState {
    data object Idle : LeadDetailsState()
    data object Loading : LeadDetailsState()
    data class Error(val error: String) : LeadDetailsState()

    /** 获取客源报告详情成功 */
    data class ClientSourceReportParticularsSuccess(val leadDetailsClientSourceReportParticularsModel: LeadDetailsClientSourceReportParticularsModel) : LeadDetailsState()

    /** 接受客源报告成功 */
    data object AcceptSourceReportSuccess : LeadDetailsState()
}
