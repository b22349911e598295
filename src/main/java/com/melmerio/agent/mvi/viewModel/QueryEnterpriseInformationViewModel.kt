/*
 * Turns intents sent to a channel into a supplier lookup by company name and publishes the outcome
 * as observable state. A collector started in init reads the channel in viewModelScope and handles
 * one intent at a time, because collect waits for each lookup to finish. Each lookup resets the
 * state to Idle, waits on the callback-based API call, then emits Success with the data and
 * company name, or Error with a message.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.QueryEnterpriseInformationIntent
import com.melmerio.agent.mvi.model.GetSupplierSimpleDataModel
import com.melmerio.agent.mvi.model.GetSupplierSimpleDataRequest
import com.melmerio.agent.mvi.state.QueryEnterpriseInformationState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QueryEnterpriseInformationViewModel : ViewModel() {
    /**
     * Unlimited capacity means senders never suspend; queued intents wait until the collector
     * finishes the current lookup.
     */
    val intent: Channel<QueryEnterpriseInformationIntent> = Channel(Channel.UNLIMITED)

    private val _state =
        MutableStateFlow<QueryEnterpriseInformationState>(QueryEnterpriseInformationState.Idle)
    /**
     * Read-only view of _state, so only this class can change the state.
     */
    val state: StateFlow<QueryEnterpriseInformationState>
        get() = _state

    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            intent.receiveAsFlow().collect {
                when (it) {
                    is QueryEnterpriseInformationIntent.GetSupplierSimpleData -> {
                        getSupplierSimpleData(it.companyName)
                    }
                }
            }
        }
    }

    private suspend fun getSupplierSimpleData(companyName: String) {
        // Clears any earlier result before the new request starts.
        _state.value = QueryEnterpriseInformationState.Idle

        try {
            val request = GetSupplierSimpleDataRequest()
            request.company_name = companyName

            val httpResponse = withContext(Dispatchers.IO) {
                // Suspends until the callback fires; an IOException from onFailure is thrown here
                // and handled by the catch below.
                suspendCancellableCoroutine<HttpResponse<GetSupplierSimpleDataModel>> { continuation ->
                    mMVIApi.getSupplierSimpleData(
                        request,
                        GetSupplierSimpleDataModel::class.java,
                        object : OkHttpCallback<GetSupplierSimpleDataModel> {
                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWithException(e)
                            }

                            override fun onResponse(httpResponse: HttpResponse<GetSupplierSimpleDataModel>) {
                                // The empty cancellation handler means nothing extra is released
                                // if the coroutine is cancelled before resuming.
                                continuation.resume(httpResponse) {}
                            }

                        })
                }
            }

            val model = httpResponse.result
            // Success needs HTTP 200, a body and non-empty data; a 200 with an empty data list
            // falls through to Error.
            if (httpResponse.response.code() == 200 && model != null && model.data != null) {
                if (!model.data.isNullOrEmpty()) {
                    _state.value =
                        QueryEnterpriseInformationState.GetSupplierSimpleDataSuccess(model,companyName)
                    return
                }
            }

            // The server's message is preferred, and the common network error string is used only
            // when there is none.
            val message = model?.message
                ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = QueryEnterpriseInformationState.Error(message)
        } catch (e: Exception) {
            e.printStackTrace()
            val message =
                ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = QueryEnterpriseInformationState.Error(message)
        }

    }
}
