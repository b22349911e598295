/*
 * Turns intents sent to a channel into state updates for a discount-approval flow that uploads
 * bargain images and creates an apply request. One coroutine drains the channel and passes each
 * intent to a suspending handler. The handler sets Loading, runs a callback-based HTTP call as a
 * suspending call on the IO dispatcher, and then publishes a success state or an Error state.
 * Observers read only the state flow, and both handlers write to the same backing flow.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.InitiateDiscountApprovalIntent
import com.melmerio.agent.mvi.model.CreateApplyModel
import com.melmerio.agent.mvi.model.CreateApplyParameters
import com.melmerio.agent.mvi.model.InitiateDiscountApprovalState
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call

class InitiateDiscountApprovalViewModel : ViewModel() {

    /**
     * Unlimited capacity means send never suspends and no intent is dropped; intents queue until
     * the collector started in init takes them.
     */
    val intent = Channel<InitiateDiscountApprovalIntent>(Channel.UNLIMITED)

    /**
     * Starts as Idle and is set to Loading at the start of each request, so collectors see Loading
     * before every success or Error.
     */
    private val _state = MutableStateFlow<InitiateDiscountApprovalState>(InitiateDiscountApprovalState.Idle)
    val state:StateFlow<InitiateDiscountApprovalState>
        get() = _state

    private val mCommonRequest = CommonRequest(ProjectApp.getApplication())
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Each handler is awaited inside collect, so intents run one at a time. A CreateApply
            // sent during an upload waits until the upload has set its final state. Collection
            // stops when viewModelScope is cancelled.
            intent.receiveAsFlow().collect {
                when (it) {
                    is InitiateDiscountApprovalIntent.UploadBargainImageNoType -> uploadBargainImageNoType(
                        it.urlList
                    )
                    is InitiateDiscountApprovalIntent.CreateApply -> createApply(it.createApplyParameters)
                }
            }
        }
    }

    private suspend fun uploadBargainImageNoType(urlList: List<String>){
        _state.value = InitiateDiscountApprovalState.Loading
        try {
            // onResponse resumes with the whole response. onFailure resumes with the IOException,
            // which is rethrown here and handled by the catch below.
            val response = withContext(Dispatchers.IO){
                // Bridge the callback-based request into a suspending call
                suspendCancellableCoroutine<HttpResponse<UploadBargainImageResult>> { continuation ->
                    mCommonRequest.uploadBargainImageNoType(
                        urlList, UploadBargainImageResult::class.java,
                        object : OkHttpCallback<UploadBargainImageResult> {
                            override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>) {
                                continuation.resume(httpResponse) {}
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWith(Result.failure(e))
                            }
                        }
                    )
                }
            }
            // Success needs HTTP 200 and a non-null, non-empty images list. A 200 reply with null
            // or empty images gets the same fixed error text as a non-200 reply.
            if(response.response.code() == 200) {
                response.result.images?.let {
                    if (it.isNotEmpty()) {
                        _state.value = InitiateDiscountApprovalState.UploadImageSuccess(it)
                    } else {
                        _state.value = InitiateDiscountApprovalState.Error("上传图片失败")
                    }
                }?:let {
                    _state.value = InitiateDiscountApprovalState.Error("上传图片失败")
                }
            }else{
                _state.value = InitiateDiscountApprovalState.Error("上传图片失败")
            }
        }catch (exception: Exception){
            exception.printStackTrace()
            _state.value = InitiateDiscountApprovalState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * Sends the parameters through getApplySetting and maps the reply to CreateApplySuccess or
     * Error.
     */
    private suspend fun createApply(createApplyParameters: CreateApplyParameters){
        _state.value = InitiateDiscountApprovalState.Loading
        try {
            val response = withContext(Dispatchers.IO){
                // Bridge the callback-based request into a suspending call
                suspendCancellableCoroutine<HttpResponse<CreateApplyModel>> { continuation ->
                    mMVIApi.getApplySetting(
                        createApplyParameters, CreateApplyModel::class.java,
                        object : OkHttpCallback<CreateApplyModel> {
                            override fun onResponse(httpResponse: HttpResponse<CreateApplyModel>) {
                                continuation.resume(httpResponse) {}
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWith(Result.failure(e))
                            }
                        }
                    )
                }
            }
            // Success requires a non-null body, HTTP 200 and a status equal to the exact string
            // "true". For example, a 200 reply with status "false" or "TRUE" takes the Error
            // branch.
            if(response.result != null && response.response.code() == 200) {
                if(response.result.status == "true"){
                    _state.value = InitiateDiscountApprovalState.CreateApplySuccess
                }else{
                    // Prefers the server's message and falls back to the localized network-error
                    // string when the message is null.
                    _state.value = InitiateDiscountApprovalState.Error(
                        response.result?.message?:ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    )
                }
            }else{
                _state.value = InitiateDiscountApprovalState.Error(
                    response.result?.message?:ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                )
            }
        }catch (exception: Exception){
            exception.printStackTrace()
            _state.value = InitiateDiscountApprovalState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

}
