/*
 * Single intent variant requesting a return history, keyed by bargainId.
 */
package com.melmerio.agent.mvi.intent

sealed class ReturnOrderManagementIntent {
    data class GetAppBargainBackHistory(
        val bargainId: String,) : ReturnOrderManagementIntent()
}
