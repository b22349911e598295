/*
 * Sealed set of return-order detail actions, where each of the four variants carries only the
 * backId it acts on.
 */
package com.melmerio.agent.mvi.intent

sealed class ReturnOrderDetailsIntent {
    data class GetAppBargainBackDetail(
        val backId: String,) : ReturnOrderDetailsIntent()

    data class DeleteAppBargainBack(
        val backId: String,) : ReturnOrderDetailsIntent()

    data class LaunchAppBargainBack(
        val backId: String,) : ReturnOrderDetailsIntent()

    data class GetAppBargainBackDocumentUrl(
        val backId: String,) : ReturnOrderDetailsIntent()
}
