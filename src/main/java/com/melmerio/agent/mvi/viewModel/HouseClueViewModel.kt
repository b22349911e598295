/*
 * Turns queued house-clue intents into screen states by running one client-source report request
 * per intent. A collector started in init reads the intent channel, copies each query condition
 * into a ClientSourceReport and awaits the MVIApi callback on the IO dispatcher. The shared state
 * flow moves to Loading, then to GetClientSourceReportSuccess or Error, and observers read it
 * through getState.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.HouseClueIntent
import com.melmerio.agent.mvi.model.ClientSourceReport
import com.melmerio.agent.mvi.model.GetClientSourceReportModel
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.state.HouseClueState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call
import java.io.IOException
import kotlin.coroutines.resumeWithException

class HouseClueViewModel : ViewModel() {

    /**
     * Exposes the mutable flow as a read-only StateFlow, so only this class can change the state.
     */
    fun getState(): StateFlow<HouseClueState> {
        return _state
    }

    /**
     * Unlimited capacity lets senders enqueue intents without suspending; the init collector
     * drains them in send order.
     */
    val intent = Channel<HouseClueIntent>(Channel.UNLIMITED)
    /**
     * Starts at Idle until the first intent arrives; a StateFlow keeps only the newest value, so a
     * slow collector may miss intermediate states.
     */
    private val _state = MutableStateFlow<HouseClueState>(HouseClueState.Idle)
    private val mMVIApi =
        MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Each intent is handled to completion before the next is taken, so two queries never
            // overlap; collection stops when viewModelScope is cancelled.
            intent.receiveAsFlow().collect {
                when (it) {
                    is HouseClueIntent.GetClientSourceReport -> {
                        getClientSourceReport(it.houseClueQueryCondition)
                    }
                }
            }
        }
    }

    private suspend fun getClientSourceReport(houseClueQueryCondition: HouseClueQueryCondition) {
        _state.value = HouseClueState.Loading
        try {
            // Each query-condition property is copied one-to-one onto the request object, and
            // agent_id takes the condition's id.
            val clientSourceReport = ClientSourceReport()
            clientSourceReport.resource_type = houseClueQueryCondition.resourceType
            clientSourceReport.client_type = houseClueQueryCondition.clientType
            clientSourceReport.current_status = houseClueQueryCondition.currentStatus
            clientSourceReport.report_source_type = houseClueQueryCondition.reportSourceType
            clientSourceReport.mark_status = houseClueQueryCondition.markStatus
            clientSourceReport.search_keyword_type = houseClueQueryCondition.searchKeywordType
            clientSourceReport.keywords = houseClueQueryCondition.keywords
            clientSourceReport.org_id = houseClueQueryCondition.orgId
            clientSourceReport.agent_id = houseClueQueryCondition.id
            clientSourceReport.agent_type = houseClueQueryCondition.agentType
            clientSourceReport.date_type = houseClueQueryCondition.dateType
            clientSourceReport.start_at = houseClueQueryCondition.startAt
            clientSourceReport.end_at = houseClueQueryCondition.endAt
            clientSourceReport.page = houseClueQueryCondition.page
            clientSourceReport.pageSize = houseClueQueryCondition.pageSize
            val httpResponse =
                withContext(Dispatchers.IO) {
                    // Wraps the callback-based MVIApi call so this coroutine suspends until
                    // onResponse or onFailure fires.
                    suspendCancellableCoroutine<HttpResponse<GetClientSourceReportModel>> { continuation ->
                        mMVIApi.clientSourceReport(
                            clientSourceReport,
                            GetClientSourceReportModel::class.java,
                            object : OkHttpCallback<GetClientSourceReportModel> {
                                override fun onResponse(httpResponse: HttpResponse<GetClientSourceReportModel>) {
                                    // The empty lambda is the cancellation handler, so a response
                                    // that arrives after cancellation is simply dropped.
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    // The IOException is rethrown at the suspension point and
                                    // lands in the catch block below.
                                    continuation.resumeWithException(e)
                                }
                            })
                    }
                }
            // Success needs HTTP 200, a parsed result and non-null data; a 200 with null data
            // becomes Error.
            if (httpResponse.response.code() == 200 && httpResponse.result != null
                && httpResponse.result!!.data != null
            ) {
                _state.value = HouseClueState.GetClientSourceReportSuccess(
                    httpResponse.result!!
                )
            } else {
                // Uses the server's message when a result carries one, otherwise the generic
                // network-error string.
                var msg =
                    (if (httpResponse.result != null) httpResponse.result!!.message else null)
                        ?: ProjectApp.getApplication().getResources()
                            .getString(R.string.alivc_common_network_error)
                _state.value = HouseClueState.Error(msg)
            }
        } catch (e: Exception) {
            // Any exception from building or awaiting the request ends in Error with the generic
            // string, not the exception text.
            e.printStackTrace()
            var msg =
                ProjectApp.getApplication().getResources()
                    .getString(R.string.alivc_common_network_error)
            _state.value = HouseClueState.Error(msg)
        }
    }
}
