/*
 * Turns intents into attachment upload and save operations and publishes their progress as
 * AttachmentSealState values on a StateFlow. Intents queue in a channel and are handled one at a
 * time in viewModelScope, so a second intent waits until the previous operation has finished. Each
 * operation sets Loading first and then ends in a success state or in Error. Both run a
 * callback-based HTTP request on the IO dispatcher and wait for it with
 * suspendCancellableCoroutine, then check the response.
 */
package com.melmerio.agent.mvi.viewModel

import android.text.TextUtils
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
import com.melmerio.agent.mvi.intent.AttachmentSealIntent
import com.melmerio.agent.mvi.model.EditImageModel
import com.melmerio.agent.mvi.model.SaveBargainCollectionLetterSealAttachment
import com.melmerio.agent.mvi.model.SaveBargainCollectionLetterSealAttachmentImgUrl
import com.melmerio.agent.mvi.state.AttachmentSealState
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AttachmentSeaViewModel : ViewModel() {

    /**
     * Int.MAX_VALUE capacity makes the channel unlimited, so sending an intent never suspends the
     * sender and intents simply queue until the collector reaches them.
     */
    val intent = Channel<AttachmentSealIntent>(Int.MAX_VALUE)

    /**
     * Starts as Idle; only this view model writes it, and observers read it through the read-only
     * state below.
     */
    private val _state = MutableStateFlow<AttachmentSealState>(AttachmentSealState.Idle)

    val state: StateFlow<AttachmentSealState>
        get() = _state

    private val mCommonRequest = CommonRequest(ProjectApp.getApplication())

    private val mMVIApi =MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // collect calls each handler in turn and does not take the next intent until the
            // current one has returned.
            intent.receiveAsFlow().collect {
                when (it) {
                    is AttachmentSealIntent.UploadBargainImageNoType -> {
                        uploadBargainImageNoType(it.urlList);
                    }
                    is AttachmentSealIntent.AppSaveBargainCollectionLetterSealAttachment -> {
                        appSaveBargainCollectionLetterSealAttachment(it.letterId,it.imagesList);
                    }
                }
            }
        }
    }

    /**
     * 影像上传
     */
    private suspend fun uploadBargainImageNoType(urlList : List<String>) {
        // Loading is published before any network work, so observers see every operation start.
        _state.value = AttachmentSealState.Loading
        try {
            val response =
                withContext(Dispatchers.IO) {
                    // Suspends until the OkHttpCallback fires, turning the callback into the value
                    // returned by withContext.
                    suspendCancellableCoroutine { continuation ->
                        mCommonRequest.uploadBargainImageNoType(urlList,
                            UploadBargainImageResult::class.java,
                            object :
                                OkHttpCallback<UploadBargainImageResult> {
                                override fun onResponse(
                                    inResponse: HttpResponse<UploadBargainImageResult>
                                ) {
                                    // The empty onCancellation block means that if the coroutine
                                    // was cancelled, the response is simply dropped; the HTTP call
                                    // itself is not cancelled here.
                                    continuation.resume(inResponse) { }
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    // The IOException is rethrown at the withContext call and
                                    // reaches the catch below, which reports the network error
                                    // string.
                                    continuation.resumeWithException(e)
                                }
                            })
                    }
                }
            // Success needs both HTTP 200 and a non-empty images list; for example, a 200 reply
            // with an empty list still ends in Error.
            if (response.response.code() == 200) {
                val data = response.result
                if (data.images != null && data.images.isNotEmpty()) {
                    _state.value =
                        AttachmentSealState.UploadImageSuccess(
                            images = data.images
                        )
                } else {
                    _state.value = AttachmentSealState.Error("上传图片失败")
                }
            } else {
                _state.value = AttachmentSealState.Error("上传图片失败")
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, not just the IOException from onFailure, ends
            // here and is shown with the same network error text.
            e.printStackTrace()
            _state.value =
                AttachmentSealState.Error(
                    error =
                        ProjectApp.getApplication()
                            .resources
                            .getString(R.string.alivc_common_network_error)
                )
        }
    }

    private suspend fun appSaveBargainCollectionLetterSealAttachment(letterId: String,imagesList: List<EditImageModel>) {
        _state.value = AttachmentSealState.Loading
        try {
            // A fresh request is built on every call, so the img_url entries added below never
            // build up across calls.
            val request = SaveBargainCollectionLetterSealAttachment()
            request.letter_id = letterId
            for (editImageModel in imagesList) {
                // Images with a null or empty url are skipped; for example, three images where one
                // has an empty url give two img_url entries.
                if (!TextUtils.isEmpty(editImageModel.url)) {
                    val imgUrlBean = SaveBargainCollectionLetterSealAttachmentImgUrl()
                    imgUrlBean.name = (editImageModel.name)
                    imgUrlBean.url = (editImageModel.url)
                    request.img_url.add(imgUrlBean)
                }
            }
            val response =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine { continuation ->
                        mMVIApi.appSaveBargainCollectionLetterSealAttachment(
                            request,
                            BaseEntity::class.java,
                            object : OkHttpCallback<BaseEntity> {
                                override fun onResponse(inResponse: HttpResponse<BaseEntity>) {
                                    continuation.resume(inResponse) { }
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    continuation.resumeWithException(e)
                                }
                            })
                    }
                }
            // Both the HTTP status and the body's own code must match, so a 200 reply whose body
            // code is not 1000 still ends in Error.
            if (response.response.code() == 200 && response.result.code == 1000) {
                // 影像保存成功
                _state.value =
                    AttachmentSealState.AppSaveBargainCollectionLetterSealAttachmentSuccess
            } else {
                // Shows the server's message when the body has one; otherwise it falls back to the
                // generic network error string.
                _state.value =
                    AttachmentSealState.Error(
                        error = response.result?.message
                            ?: ProjectApp.getApplication()
                                .resources
                                .getString(R.string.alivc_common_network_error)
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Same fallback as the upload path: every caught exception is shown with the network
            // error string.
            _state.value =
                AttachmentSealState.Error(
                    error =
                        ProjectApp.getApplication()
                            .resources
                            .getString(R.string.alivc_common_network_error)
                )
        }
    }
}
