/*
 * Fetches the details of one discount approval request and publishes the outcome as screen state.
 * An intent posted to the unbounded channel is collected by a coroutine started in init. A
 * GetApplyDetail intent runs getApplyDetail, which moves the state to Loading. It then turns the
 * callback-based MVIApi request into a suspending call on the IO dispatcher and ends in either
 * GetApplyDetailSuccess or Error. Views read only the StateFlow.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.DetailsDiscountApprovalIntent
import com.melmerio.agent.mvi.model.ApplyDetail
import com.melmerio.agent.mvi.model.GetApplyDetailModel
import com.melmerio.agent.mvi.state.DetailsDiscountApprovalState
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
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

class DetailsDiscountApprovalViewModel : ViewModel() {
    /**
     *
     * 1、MVI:user intent 受控 state resolve
     * 2、我只处理intent,然后对应的处理后，修改state
     * 3、view依赖这个state,当有修改的时候调用对应的接口重新设计
     *
     */
    val intent: Channel<DetailsDiscountApprovalIntent> = Channel(Channel.UNLIMITED)
    /**
     * Read-only view of _state, so only this class can change the state.
     */
    val state: StateFlow<DetailsDiscountApprovalState> get() = _state
    private val _state: MutableStateFlow<DetailsDiscountApprovalState> = MutableStateFlow(
        DetailsDiscountApprovalState.Idle
    )

    /**
     * 网络请求接口
     */
    private val mMVIApi: MVIApi =
        MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Each intent is handled inside collect and getApplyDetail suspends until its request
            // ends, so intents are handled one at a time, in the order they arrive.
            intent.receiveAsFlow().collect{
                when (it) {
                    is DetailsDiscountApprovalIntent.GetApplyDetail -> getApplyDetail(it.applyId)
                }
            }

        }

    }


    /**
     * 获取折扣审批的详情
     * @param applyId 申请ID
     */
    private suspend fun getApplyDetail(applyId:String){
        // Loading is set before any work, so a view shows progress even when the request fails at
        // once.
        _state.value = DetailsDiscountApprovalState.Loading
        try {
            val applyDetail = ApplyDetail()
            applyDetail.apply_id= applyId
            val httpResponse = withContext(Dispatchers.IO) {
                // Resumes exactly once: with the response, or with the IOException, which
                // withContext then rethrows into the catch below.
                suspendCancellableCoroutine { continuation: CancellableContinuation<HttpResponse<GetApplyDetailModel>> ->
                    mMVIApi.getApplyDetail(applyDetail,GetApplyDetailModel::class.java,object :
                        OkHttpCallback<GetApplyDetailModel> {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)

                        }

                        override fun onResponse(httpResponse: HttpResponse<GetApplyDetailModel>) {
                            continuation.resume(value = httpResponse,onCancellation = {})
                        }

                    })

                }
            }
            // Success needs both HTTP 200 and a parsed result. A 200 reply whose body did not
            // parse gives a null result and falls to Error.
            if (httpResponse.response.code() == 200 && null != httpResponse.result) {
                _state.value =  DetailsDiscountApprovalState.GetApplyDetailSuccess(httpResponse.result)
            } else {
                // If the parsed body carries a message, it is shown. When there is no result, the
                // generic network-error string is used.
                val error: String = httpResponse.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value =  DetailsDiscountApprovalState.Error(error)
            }
        }catch (e: Exception){
            // Any thrown exception, including the IOException from onFailure, ends in the same
            // generic network-error message.
            e.printStackTrace()
            val error: String =  ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value =  DetailsDiscountApprovalState.Error(error)
        }
    }
}
