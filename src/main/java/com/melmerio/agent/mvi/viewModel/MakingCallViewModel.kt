/*
 * Turns intents sent on a channel into state updates for the mobile-change request. The init block
 * collects the channel in viewModelScope and runs agentSelfChangeMobile for each
 * AgentSelfChangeMobile intent. The collector suspends until that request finishes, so intents are
 * handled one at a time, in order. The request runs on the IO dispatcher, and its outcome is
 * published through the state flow as either success or an error message.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.BaseParam
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.MakingCallIntent
import com.melmerio.agent.mvi.state.MakingCallState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call

class MakingCallViewModel : ViewModel() {

    /**
     * Unlimited capacity lets senders queue intents without suspending while an earlier request is
     * still running.
     */
    val intent: Channel<MakingCallIntent> = Channel(Channel.UNLIMITED)

    private val _state = MutableStateFlow<MakingCallState>(MakingCallState.Idle)
    val state: StateFlow<MakingCallState> get() = _state

    private val mMVIApi: MVIApi = MVIApi(ProjectApp.getApplication())


    init {
        viewModelScope.launch {
            intent.receiveAsFlow().collect {
                when (it) {
                    is MakingCallIntent.AgentSelfChangeMobile -> {
                        agentSelfChangeMobile()
                    }
                }
            }
        }
    }


    private suspend fun agentSelfChangeMobile() {
        // StateFlow skips a value equal to its current one, so resetting to Idle first lets a
        // repeated success or the same error be emitted again.
        _state.value = MakingCallState.Idle
        try {
            val baseParam = BaseParam()
            val response = withContext(Dispatchers.IO) {
                // Bridges the callback-based API call into the coroutine
                suspendCancellableCoroutine { continuation ->
                    mMVIApi.agentSelfChangeMobile(baseParam, BaseEntity::class.java, object :
                        OkHttpCallback<BaseEntity> {

                        override fun onFailure(call: Call, e: IOException) {
                            // The exception is rethrown from withContext and caught below, which
                            // publishes the generic network error.
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(response: HttpResponse<BaseEntity>) {
                            continuation.resume(response) {}
                        }
                    })
                }
            }

            // Success needs both HTTP 200 and a body code of 1000. An HTTP 200 with any other body
            // code yields Error with the server message, or the network-error string when the body
            // or its message is null.
            if (response.response.code() == 200 && response.result?.code == 1000) {
                 _state.value = MakingCallState.AgentSelfChangeMobileSuccess
            } else {
                _state.value = MakingCallState.Error(response.result?.message?:ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            _state.value = MakingCallState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
