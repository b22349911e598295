/*
 * Single intent carrying a letter's send status, method and time as strings.
 */
package com.melmerio.agent.mvi.intent

sealed class SendStateIntent {
    data class AppSaveBargainCollectionLetterSendInfo(
        val letterId: String,
        val sendStatus: String,
        val sendMethod: String,
        val sentAt: String,
    ) : SendStateIntent()
}
