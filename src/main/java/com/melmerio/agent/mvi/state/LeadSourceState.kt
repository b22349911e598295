/*
 * Sealed states for loading a client source report: idle, in progress, a loaded report model, or
 * an error message.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetClientSourceReportModel

sealed class LeadSourceState {

    data object Idle : LeadSourceState()

    data object Loading : LeadSourceState()

    /** 获取客源报告成功 */
    data class GetClientSourceReportSuccess(val getClientSourceReportModel: GetClientSourceReportModel) : LeadSourceState()

    data class Error(val error: String) : LeadSourceState()
}
