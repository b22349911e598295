/*
 * Turns upload and submit intents into a stream of screen states for the approval flow. One
 * coroutine started in init reads the intent channel and calls the matching suspend function, so
 * each request finishes before the next intent is handled. Both functions set Loading first and
 * then turn a callback-based network call into a suspending call. They end by publishing either a
 * success state or Error. The upload result's images are what a later submit intent carries back
 * as imagesList.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.InitiateApprovalIntent
import com.melmerio.agent.mvi.model.BargainCollectionLetter
import com.melmerio.agent.mvi.model.BargainCollectionLetterImgUrl
import com.melmerio.agent.mvi.state.InitiateApprovalState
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

class InitiateApprovalViewModel : ViewModel() {
    /**
     * An unlimited buffer means sending from the UI never suspends. Intents queue up in order
     * until the collector below takes them.
     */
    val intent = Channel<InitiateApprovalIntent>(Channel.UNLIMITED)
    /**
     * Starts as Idle. Because it is a StateFlow, collectors only see the latest value, so a quick
     * Loading-to-result change can skip Loading.
     */
    private val _state = MutableStateFlow<InitiateApprovalState>(InitiateApprovalState.Idle)
    val state: StateFlow<InitiateApprovalState> get() = _state

    private val mCommonRequest = CommonRequest(ProjectApp.getApplication())
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope. Each branch is awaited, so two
            // quick intents run one after the other, never at the same time.
            intent.receiveAsFlow().collect { intent ->
                when (intent) {
                    is InitiateApprovalIntent.UploadBargainImageNoType -> uploadBargainImageNoType(intent.urlList)
                    is InitiateApprovalIntent.AppLaunchBargainCollectionLetter -> {
                        appLaunchBargainCollectionLetter(
                            intent.letterId,
                            intent.reason,
                            intent.imagesList
                        )
                    }
                }
            }
        }
    }

    /**上传图片*/
    private suspend fun uploadBargainImageNoType(urlList: List<String>) {
        // Loading is set before the request so the UI can block repeated taps while waiting.
        _state.value = InitiateApprovalState.Loading
        try {
            val response = withContext(Dispatchers.IO) {
                // Wraps the callback API. onFailure resumes with the IOException, which the catch
                // below turns into the network-error message. onResponse resumes with the whole
                // HttpResponse, and its empty lambda does nothing on cancellation.
                suspendCancellableCoroutine { continuation ->
                    mCommonRequest.uploadBargainImageNoType(
                        urlList,
                        UploadBargainImageResult::class.java,
                        object : OkHttpCallback<UploadBargainImageResult> {
                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWithException(e)
                            }

                            override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>) {
                                continuation.resume(httpResponse) {}
                            }
                        })
                }
            }
            // Success needs both HTTP 200 and a non-empty image list. For example, a 200 with zero
            // images still ends in Error with the upload-failed text.
            if (response.response.code() == 200) {
                val result = response.result
                if (result.images != null && result.images.isNotEmpty()) {
                    _state.value = InitiateApprovalState.UploadImageSuccess(result.images)
                } else {
                    _state.value = InitiateApprovalState.Error("上传图片失败")
                }

            } else {
                _state.value = InitiateApprovalState.Error("上传图片失败")
            }
        } catch (e: Exception) {
            // Any exception, whether from the network callback or from reading the response, shows
            // the generic network-error string rather than the exception's own text.
            e.printStackTrace()
            _state.value = InitiateApprovalState.Error(
                ProjectApp.getApplication().resources.getString(
                    R.string.alivc_common_network_error
                )
            )
        }

    }

    /**提交 减免 协催信*/
    private suspend fun appLaunchBargainCollectionLetter(
        letterId: String,
        reason: String,
        imagesList: List<UploadBargainImageResult.Image>
    ) {
        _state.value = InitiateApprovalState.Loading
        try {
            // Builds the request body. Each uploaded image's url and name are copied into one
            // img_url entry, so an empty imagesList sends a letter with no images.
            val bargainCollectionLetter = BargainCollectionLetter()
            bargainCollectionLetter.letter_id = letterId
            bargainCollectionLetter.reason = reason
            for (image in imagesList) {
                val bargainCollectionLetterImgUrl = BargainCollectionLetterImgUrl()
                bargainCollectionLetterImgUrl.url = image.url
                bargainCollectionLetterImgUrl.name = image.name
                bargainCollectionLetter.img_url.add(bargainCollectionLetterImgUrl)
            }
            val response = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine { continuation ->
                    mMVIApi.appLaunchBargainCollectionLetter(
                        bargainCollectionLetter,
                        BaseEntity::class.java,
                        object : OkHttpCallback<BaseEntity> {
                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWithException(e)
                            }

                            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                                continuation.resume(httpResponse) {}
                            }
                        })
                }
            }
            // Both the transport and the body code must match. For example, HTTP 200 with body
            // code 1001 falls to Error, using the server's message, or the network-error string
            // when that is null.
            if (response.response.code() == 200 && response.result.code == 1000) {
                _state.value = InitiateApprovalState.AppLaunchBargainCollectionLetterSuccess

            } else {
                _state.value =
                    InitiateApprovalState.Error(
                        response.result?.message
                            ?: ProjectApp.getApplication().resources.getString(
                                R.string.alivc_common_network_error
                            )
                    )
            }

        } catch (e: Exception) {
            // Same fallback as the upload path: failures before or during the request show only
            // the generic network-error text.
            e.printStackTrace()
            _state.value = InitiateApprovalState.Error(
                ProjectApp.getApplication().resources.getString(
                    R.string.alivc_common_network_error
                )
            )
        }
    }

}
