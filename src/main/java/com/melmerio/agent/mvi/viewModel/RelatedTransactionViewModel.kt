/*
 * Turns user intents for linking a deal to an agreement number into a stream of screen states. One
 * collector, started in init, reads each intent from the channel in order. It runs either the
 * agreement-number search or the apply request. Each handler turns a callback-based API call into
 * a suspending call, then maps the HTTP status and body to a success or Error state on one
 * StateFlow. The collector waits for each handler to finish, so a later intent waits until the
 * earlier request ends.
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
import com.melmerio.agent.mvi.intent.RelatedTransactionIntent
import com.melmerio.agent.mvi.model.AgreementNoSearchModel
import com.melmerio.agent.mvi.model.AgreementNoSearchRequest
import com.melmerio.agent.mvi.model.ApplyRationBargainRequest
import com.melmerio.agent.mvi.state.RelatedTransactionState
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

/**
 * 关联成交ViewModel
 */
class RelatedTransactionViewModel : ViewModel() {
    // 声明和初始化用户意图管道
    val intent = Channel<RelatedTransactionIntent>(Channel.UNLIMITED)

    // 声明状态并设置初始数据
    private val _state = MutableStateFlow<RelatedTransactionState>(RelatedTransactionState.Idle)
    /**
     * Read-only view for observers; only this class writes _state.
     */
    val state: StateFlow<RelatedTransactionState> get() = _state

    // 网络请求API
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    // 在ViewModel初始化时派发用户意图
    init {
        // The collector runs in viewModelScope, so it stops and any pending request is cancelled
        // when the ViewModel is cleared. The channel is unlimited, so sending an intent never
        // suspends; intents queue until the current handler returns.
        viewModelScope.launch {
            intent.receiveAsFlow().collect {
                when (it) {
                    is RelatedTransactionIntent.AgreementNoSearch -> agreementNoSearch(it.keywords)
                    is RelatedTransactionIntent.ApplyRationBargain -> applyRationBargain(it.applyId, it.agreementNo)
                }
            }
        }
    }

    /**
     * 查询成交关联的合同号
     * @param keywords 搜索关键字
     */
    private suspend fun agreementNoSearch(keywords: String) {
        // Resets to Idle rather than Loading. A StateFlow skips a value equal to the current one,
        // so a new success state is always emitted after this Idle, even if it equals the last
        // success.
        _state.value = RelatedTransactionState.Idle
        try {
            val agreementNoSearchRequest = AgreementNoSearchRequest().apply {
                this.keywords = keywords
            }
            val httpResponse = withContext(Dispatchers.IO) {
                // Suspends until the callback fires. onResponse resumes with the response, while
                // onFailure rethrows the IOException here, where the catch below turns it into an
                // Error state. If the coroutine is already cancelled, the result is dropped.
                suspendCancellableCoroutine<HttpResponse<AgreementNoSearchModel>> { continuation ->
                    mMVIApi.agreementNoSearch(agreementNoSearchRequest, AgreementNoSearchModel::class.java, object : OkHttpCallback<AgreementNoSearchModel>{
                        override fun onResponse(httpResponse: HttpResponse<AgreementNoSearchModel>) {
                            continuation.resume(httpResponse) { }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }
            val body = httpResponse.result
            // Success needs HTTP 200 and a non-null, non-empty data list. A search with no matches
            // is therefore reported as Error, using the server message or, if that is null, the
            // generic network-error string.
            if (httpResponse.response.code() == 200 && body?.data != null && (body.data?.isNotEmpty() == true)) {
                _state.value = RelatedTransactionState.AgreementNoSearchSuccess(body)
            } else {
                _state.value = RelatedTransactionState.Error(body?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (e: Exception) {
            // Any exception, including the IOException from onFailure, ends in the generic
            // network-error state.
            e.printStackTrace()
            _state.value = RelatedTransactionState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * 提交关联合同号申请
     * @param applyId 申请id
     * @param agreementNo 协议编号
     */
    private suspend fun applyRationBargain(applyId: String, agreementNo: String) {
        // Unlike the search, the apply request shows Loading while it runs.
        _state.value = RelatedTransactionState.Loading
        try {
            val applyRationBargainRequest = ApplyRationBargainRequest().apply {
                this.apply_id = applyId
                this.agreement_no = agreementNo
            }
            // Uses the same callback bridge as the search: a failed call throws into the catch
            // below.
            val httpResponse = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<BaseEntity>> { continuation ->
                    mMVIApi.applyRationBargain(applyRationBargainRequest, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>{
                        override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                            continuation.resume(httpResponse) { }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }
            val body = httpResponse.result
            // Success needs both HTTP 200 and body code 1000. For example, HTTP 200 with code 1001
            // becomes Error with the body message.
            if (httpResponse.response.code() == 200 && body?.code == 1000) {
                _state.value = RelatedTransactionState.ApplyRationBargainSuccess
            } else {
                _state.value = RelatedTransactionState.Error(body?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value = RelatedTransactionState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
