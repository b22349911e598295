/*
 * Turns lead-source report intents sent on a channel into state updates for observers. A collector
 * started in init reads the intents in order, so a second request waits until the first one
 * finishes. Each request copies the query condition into a request body and wraps the
 * callback-style network call in a suspending call. It then sets the state to Loading, followed by
 * a success or Error state.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.LeadSourceIntent
import com.melmerio.agent.mvi.model.ClientSourceReport
import com.melmerio.agent.mvi.model.GetClientSourceReportModel
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.state.LeadSourceState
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

class LeadSourceViewModel : ViewModel() {

    /**
     * The buffer is unbounded, so senders never suspend and queued intents are handled one after
     * another.
     */
    val intent = Channel<LeadSourceIntent>(Channel.UNLIMITED)

    /**
     * Starts as Idle, then goes to Loading and to a success or Error value for each request.
     */
    private val _state = MutableStateFlow<LeadSourceState>(LeadSourceState.Idle)
    val state: StateFlow<LeadSourceState>
        get() = _state

    private val mMVIApi = MVIApi(ProjectApp.getApplication())


    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so collection stops when the view model is cleared; collect
            // takes the next intent only after the current request returns.
            intent.receiveAsFlow().collect {
                when (it) {
                    is LeadSourceIntent.GetClientSourceReport -> getClientSourceReport(condition = it.houseClueQueryCondition)
                }
            }
        }
    }


    private suspend fun getClientSourceReport(condition: HouseClueQueryCondition) {
        _state.value = LeadSourceState.Loading
        try {
            // Copies every filter field of the condition into the request object; the condition's
            // id becomes agent_id.
            val clientSourceReport= ClientSourceReport()
            clientSourceReport.resource_type=condition.resourceType
            clientSourceReport.client_type=condition.clientType
            clientSourceReport.current_status=condition.currentStatus
            clientSourceReport.report_source_type=condition.reportSourceType
            clientSourceReport.mark_status=condition.markStatus
            clientSourceReport.search_keyword_type=condition.searchKeywordType
            clientSourceReport.keywords=condition.keywords
            clientSourceReport.org_id=condition.orgId
            clientSourceReport.agent_id=condition.id
            clientSourceReport.agent_type=condition.agentType
            clientSourceReport.date_type=condition.dateType
            clientSourceReport.start_at=condition.startAt
            clientSourceReport.end_at=condition.endAt
            clientSourceReport.page=condition.page
            clientSourceReport.pageSize=condition.pageSize

            // Bridge the callback-based API into a suspending call
            val result = withContext(Dispatchers.IO) {  suspendCancellableCoroutine<HttpResponse<GetClientSourceReportModel>> { cont ->
                mMVIApi.clientSourceReport(clientSourceReport,GetClientSourceReportModel::class.java, object :
                    OkHttpCallback<GetClientSourceReportModel> {
                    override fun onResponse(httpResponse: HttpResponse<GetClientSourceReportModel>) {
                        // Passes the response back to the suspended coroutine; the empty lambda
                        // does nothing if the coroutine was already cancelled.
                        cont.resume(httpResponse) { }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        // Rethrows the IO error inside the coroutine, where the catch below turns
                        // it into the network error state.
                        cont.resumeWithException(e)
                    }
                })
            }
            }
            val httpResult = result.result
            // Success needs HTTP 200 and non-null data; a 200 with null data gives Error with the
            // server message, or the network error string if there is none.
            if (result.response.code() == 200 && httpResult?.data != null) {
                _state.value = LeadSourceState.GetClientSourceReportSuccess(getClientSourceReportModel = httpResult)
            } else {
                _state.value =
                    LeadSourceState.Error(error = (httpResult?.message ?: ProjectApp.getApplication()
                        .resources.getString(R.string.alivc_common_network_error)))
            }

        } catch (e: Exception) {
            // Every exception ends in the same generic error, and its own message is dropped.
            e.printStackTrace()
            _state.value = LeadSourceState.Error(error = (ProjectApp.getApplication()
                .resources.getString(R.string.alivc_common_network_error)))
        }

    }


}
