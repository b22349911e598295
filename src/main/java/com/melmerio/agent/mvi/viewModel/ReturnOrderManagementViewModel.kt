/*
 * Loads the redemption history for one bargain and reports each stage as a state for the screen to
 * observe. Callers send intents into an unbounded channel, and a collector started in init reads
 * them in the view model's scope. Each request sets Loading, awaits the HTTP callback, and then
 * publishes success, empty, or error. The channel, the state flow and the API object are set up
 * before init starts the collector.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.ReturnOrderManagementIntent
import com.melmerio.agent.mvi.model.GetAppBargainBackHistoryModel
import com.melmerio.agent.mvi.state.ReturnOrderManagementState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import java.io.IOException
import kotlin.coroutines.resumeWithException

class ReturnOrderManagementViewModel : ViewModel() {

    /**
     * With UNLIMITED capacity, sending never suspends, so intents queue up until the collector
     * gets to them.
     */
    val intent = Channel<ReturnOrderManagementIntent>(Channel.UNLIMITED)

    /**
     * The flow starts as Idle, and only this class writes to it; observers see the read-only
     * state.
     */
    private val _state = MutableStateFlow<ReturnOrderManagementState>(ReturnOrderManagementState.Idle)

    val state: StateFlow<ReturnOrderManagementState> get() = _state

    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    /**
     *消息处理
     */
    private fun handleMessage() {
        viewModelScope.launch {
            // Each intent is handled inside the collector and finishes before the next one is
            // read, so requests run one at a time in the order they were sent.
            intent.receiveAsFlow().collect {
                when (it) {
                    is ReturnOrderManagementIntent.GetAppBargainBackHistory -> {
                        getAppBargainBackHistory(it.bargainId)
                    }
                }
            }
        }
    }

    /**
     * 核销记录
     */
    private suspend fun getAppBargainBackHistory(
        bargainId: String
    ) {
        _state.value = ReturnOrderManagementState.Loading
        try {
            var result = withContext(Dispatchers.IO) {
                // This wraps the callback API as a suspend call: onResponse resumes with the
                // response, and onFailure throws the IOException into the catch below.
                suspendCancellableCoroutine<HttpResponse<GetAppBargainBackHistoryModel>> { conti ->
                    //在挂起块内部使用suspendCoroutine内置的continuation参数传递到该块内部
                    mMVIApi.getAppBargainBackHistory(
                        bargainId,
                        GetAppBargainBackHistoryModel::class.java,
                        object : OkHttpCallback<GetAppBargainBackHistoryModel> {
                            override fun onResponse(httpResponse: HttpResponse<GetAppBargainBackHistoryModel>) {
                                // If the coroutine is already cancelled, the response is dropped.
                                conti.resume(httpResponse) { /* 协程异常，中断回调 */ }
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                conti.resumeWithException(e)
                            }
                        })
                }
            }
            // Only status 200 counts as success; a 200 with null or empty data gives the
            // empty-history state.
            if (result.response.code() == 200) {
                /** 请求成功*/
                if (result.result.data != null && result.result.data!!.isNotEmpty()) {
                    // 有记录
                    _state.value =
                        ReturnOrderManagementState.GetAppBargainBackHistorySuccess(
                            result.result
                        )
                } else {
                    // 无记录
                    _state.value =
                        ReturnOrderManagementState.GetAppBargainBackHistoryError
                }
            } else {
                // 拿到错误
                _state.value =
                    ReturnOrderManagementState.Error(
                        result.result?.message
                            ?: ProjectApp.getApplication().resources.getString(
                                R.string.alivc_common_network_error
                            )
                    )
            }
        } catch (e: Exception) {
            // Any exception, including a failed request, becomes an Error with the network-error
            // string.
            e.printStackTrace()
            // 异常
            _state.value =
                ReturnOrderManagementState.Error(
                    ProjectApp.getApplication().resources.getString(
                        R.string.alivc_common_network_error
                    )
                )
        }
    }

    /**
     * This block runs after the property initializers, so the channel and the API already exist
     * when collection starts.
     */
    init {
        //处理消息
        handleMessage()
    }
}
