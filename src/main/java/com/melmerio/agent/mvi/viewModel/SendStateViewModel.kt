/*
 * Turns queued send-state intents into a state stream for the UI, starting from Idle. Intents are
 * drained one after another inside viewModelScope, and the only one handled saves a collection
 * letter's send info through the callback-based API. Each request moves state to Loading and then
 * to either the success state or Error carrying a message.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.SendStateIntent
import com.melmerio.agent.mvi.model.SaveBargainCollectionLetterSendInfo
import com.melmerio.agent.mvi.state.SendStateState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call

class SendStateViewModel() : ViewModel() {

    /**
     * Unlimited capacity means sending never suspends; intents wait here until the loop in init
     * takes them.
     */
    val intent = Channel<SendStateIntent>(Channel.UNLIMITED)

    private val _state = MutableStateFlow<SendStateState>(SendStateState.Idle)
    val state: StateFlow<SendStateState>
        get() = _state

    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Collect waits for each handler to finish before taking the next intent, so requests
            // never overlap.
            intent.receiveAsFlow().collect {
                when (it) {
                    is SendStateIntent.AppSaveBargainCollectionLetterSendInfo -> {
                        appSaveBargainCollectionLetterSendInfo(it.letterId, it.sendStatus, it.sendMethod, it.sentAt)
                    }
                }
            }
        }
    }

    private suspend fun appSaveBargainCollectionLetterSendInfo(letterId: String, sendStatus: String, sendMethod: String, sentAt: String) {
        // Loading is published before the request so observers can show progress until a final
        // state replaces it.
        _state.value = SendStateState.Loading
        try {
            val mInfo = SaveBargainCollectionLetterSendInfo()
            mInfo.letter_id = letterId
            mInfo.send_status = sendStatus
            mInfo.send_method = sendMethod
            mInfo.sent_at = sentAt

            val response = withContext(Dispatchers.IO) {
                // Bridges the callback API to suspension: onFailure resumes with the IOException,
                // which the catch below handles, and onResponse resumes with the response.
                suspendCancellableCoroutine<HttpResponse<BaseEntity>> {
                    mMVIApi.appSaveBargainCollectionLetterSendInfo(mInfo, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                        override fun onFailure(call: Call, e: IOException) {
                            it.resumeWithException(e)
                        }

                        override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                            it.resume(httpResponse) {
                            }
                        }
                    })
                }
            }
            // Both checks must pass; for example, HTTP 200 with a body code other than 1000 falls
            // to Error.
            if (response.response.code() == 200 && response.result.code == 1000) {
                _state.value = SendStateState.AppSaveBargainCollectionLetterSendInfoSuccess
            } else {
                val baseResponseInfo = response.result
                // Uses the server's message if present, otherwise the generic network error
                // string.
                _state.value =
                    SendStateState.Error(baseResponseInfo?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any thrown exception, including a failed call, maps to the same generic network
            // error.
            _state.value = SendStateState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
