/*
 * Closed set of house clue screen states, where the only success case carries a client source
 * report model.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetClientSourceReportModel

sealed class HouseClueState {
    data object Idle : HouseClueState() // 闲置状态
    data object Loading : HouseClueState() // 加载中
    data class GetClientSourceReportSuccess(val getClientSourceReportModel: GetClientSourceReportModel) :
        HouseClueState() // 获取客源报告成功
    data class Error(val error: String) : HouseClueState() // 错误状态
}
