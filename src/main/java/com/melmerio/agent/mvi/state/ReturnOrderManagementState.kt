/*
 * States for return order history: idle, loading, a success holding the history model, and two
 * failures, one bare object and one carrying a message string.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppBargainBackHistoryModel

sealed class ReturnOrderManagementState {
    data object Idle : ReturnOrderManagementState()
    data object Loading : ReturnOrderManagementState()
    data class GetAppBargainBackHistorySuccess(val getAppBargainBackHistoryModel: GetAppBargainBackHistoryModel) :
        ReturnOrderManagementState()

    data object GetAppBargainBackHistoryError : ReturnOrderManagementState()
    data class Error(val error: String) : ReturnOrderManagementState()
}
