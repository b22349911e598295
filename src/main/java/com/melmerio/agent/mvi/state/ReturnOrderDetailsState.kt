/*
 * States for one return order's details: idle, loading, one success per operation, or an error
 * carrying its text as a string.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel

sealed class ReturnOrderDetailsState {
    data object Idle : ReturnOrderDetailsState()
    data object Loading : ReturnOrderDetailsState()
    data class GetAppBargainBackDetailSuccess(val getAppBargainBackDetailModel: GetAppBargainBackDetailModel) :
        ReturnOrderDetailsState()

    /**
     * Launch and delete succeed without a payload, so they are single objects, while fetch and
     * document lookup carry their results (the detail model, a url).
     */
    data object LaunchAppBargainBackSuccess : ReturnOrderDetailsState()
    data object DeleteAppBargainBackSuccess : ReturnOrderDetailsState()
    data class GetAppBargainBackDocumentUrlSuccess(val url: String) : ReturnOrderDetailsState()
    data class Error(val error: String) : ReturnOrderDetailsState()
}
