/*
 * Defines the closed set of states a consumer can observe; a when over ModificationContractState
 * must cover all seven cases or use an else branch.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoHistoryModel

sealed class ModificationContractState{
    data object Idle : ModificationContractState()

    data object Loading : ModificationContractState()

    data class Error(val error: String):ModificationContractState()

    data class GetAppBargainChangeInfoHistory(val getAppBargainChangeInfoHistoryModel: GetAppBargainChangeInfoHistoryModel): ModificationContractState()

    data class GetAppBargainChangeInfoDocumentUrlSuccess(val url: String): ModificationContractState()

    /**
     * Carries no message, unlike Error, so no reason text is available.
     */
    data object GetAppBargainChangeInfoError : ModificationContractState()

    data object AppDeleteBargainChangeInfoSuccess : ModificationContractState()
}
