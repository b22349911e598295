/*
 * States of one send request: idle, loading, a success without payload, or an error with its
 * message.
 */
package com.melmerio.agent.mvi.state

sealed class SendStateState {
    data object Idle : SendStateState()
    data object Loading : SendStateState()
    data object AppSaveBargainCollectionLetterSendInfoSuccess : SendStateState()
    data class Error(val error: String) : SendStateState()
}
