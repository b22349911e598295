/*
 * Turns intents sent through a channel into state updates for a housing-leads detail screen. A
 * coroutine started at construction reads the unlimited channel and calls one of two suspend
 * handlers, finishing each before taking the next intent. Each handler sets Loading, wraps a
 * callback-based MVIApi request in a suspend call, and then publishes a success or Error value to
 * the shared state flow. Network failures and any other exception both end in the same generic
 * network-error message.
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
import com.melmerio.agent.mvi.intent.DetailsHousingLeadsIntent
import com.melmerio.agent.mvi.model.ClientSourceReportParticularsModel
import com.melmerio.agent.mvi.model.SourceReport
import com.melmerio.agent.mvi.state.DetailsHousingLeadsState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call

// 房源留电详情 ViewModel
class DetailsHousingLeadsViewModel : ViewModel() {

    // 意图通道
    val intent = Channel<DetailsHousingLeadsIntent>(Channel.UNLIMITED)

    // 状态流
    private val _state = MutableStateFlow<DetailsHousingLeadsState>(DetailsHousingLeadsState.Idle)
    /**
     * Read-only view of the mutable flow; as a StateFlow it keeps only the latest value, so a
     * collector may miss a short-lived Loading and see only the result.
     */
    val state: StateFlow<DetailsHousingLeadsState> = _state

    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        // 处理意图流
        viewModelScope.launch {
            // collect waits for each suspend handler to return, so intents sent meanwhile stay
            // queued in the channel; the loop ends when viewModelScope is cancelled as the
            // ViewModel is cleared.
            intent.receiveAsFlow().collect { intent ->
                when (intent) {
                    is DetailsHousingLeadsIntent.ClientSourceReportParticulars -> clientSourceReportParticulars(intent.id) // 获取房源留电详情数据
                    is DetailsHousingLeadsIntent.AcceptSourceReport -> acceptSourceReport(intent.id) // 是否同意接收源报告
                }
            }
        }
    }


    // 获取房源留电详情数据
    private suspend fun clientSourceReportParticulars(id: String) {
        // Set before the request so the UI can show progress; every path below replaces it with a
        // success or Error state.
        _state.value = DetailsHousingLeadsState.Loading
        try {
            val httpResponse: HttpResponse<ClientSourceReportParticularsModel> =
                withContext(Dispatchers.IO) {
                    // Suspends until one of the two callbacks resumes it; if the coroutine is
                    // cancelled first, a later resume has no effect.
                    suspendCancellableCoroutine { continuation ->
                        mMVIApi.clientSourceReportParticulars(
                            id,
                            ClientSourceReportParticularsModel::class.java,
                            object : OkHttpCallback<ClientSourceReportParticularsModel> {
                                override fun onResponse(httpResponse: HttpResponse<ClientSourceReportParticularsModel>) {
                                    // The empty onCancellation lambda means nothing is released if
                                    // the response arrives after cancellation.
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    // The IOException is thrown at the suspension point and
                                    // handled by the catch below.
                                    continuation.resumeWithException(e)
                                }
                            })
                    }
                }
            // Success needs both HTTP 200 and a parsed body; a 200 with a null result falls to
            // Error with the generic text, since result?.message is then null.
            if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                val resultData: ClientSourceReportParticularsModel = httpResponse.result
                _state.value = DetailsHousingLeadsState.ClientSourceReportParticularsSuccess(resultData)
            } else {
                _state.value =
                    DetailsHousingLeadsState.Error(
                        httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No server message is available here, so the generic string is always used.
            _state.value = DetailsHousingLeadsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }

    }


    // 是否同意接收源报告
    private suspend fun acceptSourceReport(id: String) {
        _state.value = DetailsHousingLeadsState.Loading
        try {
            // The id is sent inside a request body as client_source_report_id rather than passed
            // directly.
            val sourceReport = SourceReport()
            sourceReport.client_source_report_id = id
            val httpResponse: HttpResponse<BaseEntity> =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine { continuation ->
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
                            })
                    }
                }
            // Only the HTTP code is checked here, so any 200 counts as accepted whatever the body
            // holds.
            if (httpResponse.response.code() == 200) {
                _state.value = DetailsHousingLeadsState.AcceptSourceReportSuccess
            } else {
                // A non-200 shows the server's message when the body was parsed, otherwise the
                // generic network-error text.
                _state.value =
                    DetailsHousingLeadsState.Error(
                        httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value = DetailsHousingLeadsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
