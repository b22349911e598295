/*
 * Handles a lead's details screen by reading intents from a channel and publishing the result of
 * each as a state flow. A single coroutine in viewModelScope collects the intents and calls the
 * matching suspending handler inline, so requests run one at a time in arrival order. Each handler
 * sets Loading, turns the callback-based API call into a suspending call on the IO dispatcher,
 * then sets either a success state or an Error carrying a message. The only shared state is
 * _state, which the UI observes through the read-only state property.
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
import com.melmerio.agent.mvi.intent.LeadDetailsIntent
import com.melmerio.agent.mvi.model.LeadDetailsClientSourceReportParticularsModel
import com.melmerio.agent.mvi.model.SourceReport
import com.melmerio.agent.mvi.state.LeadDetailsState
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

class LeadDetailsViewModel : ViewModel() {
    /**
     * Unlimited capacity lets the UI send intents without suspending or dropping any; they wait in
     * the queue until the collector reaches them.
     */
    val intent = Channel<LeadDetailsIntent>(Channel.UNLIMITED)

    /**
     * Starts as Idle until the first intent arrives; only this class writes it.
     */
    private val _state = MutableStateFlow<LeadDetailsState>(LeadDetailsState.Idle)
    val state: StateFlow<LeadDetailsState> get() = _state
    /**
     * Built once with the application context and used by both handlers.
     */
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Handlers are awaited inside collect, so a second intent is processed only after the
            // first request has set its final state; states from two requests never interleave.
            intent.receiveAsFlow().collect {
                when (it) {
                    is LeadDetailsIntent.ClientSourceReportParticulars -> clientSourceReportParticulars(it.id)
                    is LeadDetailsIntent.AcceptSourceReport -> acceptSourceReport(it.id)

                }
            }
        }
    }

    private suspend fun clientSourceReportParticulars(id: String) {
        _state.value = LeadDetailsState.Loading
        try {
            // Bridges the callback-based API into a suspending call
            val clientSourceReportParticularsModel =
                withContext(Dispatchers.IO) {
                        // Suspends until the API invokes one of the callbacks: onResponse resumes
                        // with the whole HTTP response, while onFailure resumes with the
                        // IOException, which the catch below turns into an Error state.
                        suspendCancellableCoroutine<HttpResponse<LeadDetailsClientSourceReportParticularsModel>> { continuation ->
                            mMVIApi.clientSourceReportParticularsLeadDetails(
                                id,
                                LeadDetailsClientSourceReportParticularsModel::class.java,
                                object : OkHttpCallback<LeadDetailsClientSourceReportParticularsModel> {
                                    override fun onResponse(httpResponse: HttpResponse<LeadDetailsClientSourceReportParticularsModel>) {
                                        // The empty onCancellation lambda means a response that
                                        // arrives after cancellation is simply discarded.
                                        continuation.resume(httpResponse) {}
                                    }

                                    override fun onFailure(call: Call, e: IOException) {
                                        continuation.resumeWithException(e)
                                    }
                                })
                        }
                    }
            // Success needs both HTTP 200 and a parsed body; a 200 with a null result falls
            // through to Error with the generic string, because result?.message is then null too.
            if (clientSourceReportParticularsModel.response.code() == 200 && clientSourceReportParticularsModel.result != null) {
                _state.value =
                    LeadDetailsState.ClientSourceReportParticularsSuccess(
                        clientSourceReportParticularsModel.result
                    )
            } else {
                // Prefers the server's message from the body and otherwise uses the generic
                // network error text.
                val message =
                    clientSourceReportParticularsModel.result?.message ?: ProjectApp.getApplication()
                        .resources.getString(R.string.alivc_common_network_error)
                _state.value = LeadDetailsState.Error(message)
            }
        } catch (e: Exception) {
            // Any exception from the call or the parsing ends as the same generic Error, so the UI
            // never stays stuck in Loading.
            e.printStackTrace()
            val message = ProjectApp.getApplication()
                .resources.getString(R.string.alivc_common_network_error)
            _state.value = LeadDetailsState.Error(message)
        }
    }

    private suspend fun acceptSourceReport(id: String) {
        _state.value = LeadDetailsState.Loading
        try {
            // Request body carrying only the report id passed in with the intent.
            val sourceReport = SourceReport()
            sourceReport.client_source_report_id = id
            val clientSourceReportParticularsModel =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine<HttpResponse<BaseEntity>> { continuation ->
                        mMVIApi.acceptSourceReport(
                            sourceReport,
                            BaseEntity::class.java,
                            object : OkHttpCallback<BaseEntity> {
                                override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    continuation.resumeWithException(e)
                                }
                            }
                        )
                    }
                }
            // Only the HTTP code is checked here, so a 200 counts as accepted even when the body
            // is null.
            if (clientSourceReportParticularsModel.response.code() == 200) {
                _state.value = LeadDetailsState.AcceptSourceReportSuccess
            } else {
                // Same fallback as above: the server message when the body has one, otherwise the
                // generic network error text.
                val message =
                    clientSourceReportParticularsModel.result?.message ?: ProjectApp.getApplication()
                        .resources.getString(R.string.alivc_common_network_error)
                _state.value = LeadDetailsState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val message = ProjectApp.getApplication()
                .resources.getString(R.string.alivc_common_network_error)
            _state.value = LeadDetailsState.Error(message)
        }
    }
}
