/*
 * Turns intents sent into a channel into network calls for one letter: its details, its document
 * URL, its download URL and its deletion. Each outcome is published on a single state flow. A
 * collector started in init reads each intent and awaits the matching private suspend method
 * before it reads the next, so requests run one at a time in send order. Each method sets Loading,
 * runs a callback-based MVIApi call on Dispatchers.IO through suspendCancellableCoroutine, and
 * then maps the HTTP code and parsed result to a success or Error state. Every request overwrites
 * the same _state, so observers see only the latest outcome.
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
import com.melmerio.agent.mvi.intent.LetterDetailsIntent
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterDocumentDownloadUrl
import com.melmerio.agent.mvi.model.AppBargainCollectionLetterDocumentUrl
import com.melmerio.agent.mvi.model.DeleteBargainCollectionLetter
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail
import com.melmerio.agent.mvi.state.LetterDetailsState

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

class LetterDetailsViewModel : ViewModel() {
    /**
     * Built from the application context, so it holds no screen and lives as long as this
     * ViewModel.
     */
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    /**
     * Stays Idle until the first intent is handled.
     */
    private val _state = MutableStateFlow<LetterDetailsState>(LetterDetailsState.Idle)

    /**
     * Read-only view for observers; only the handlers below write through _state.
     */
    val state: StateFlow<LetterDetailsState> = _state

    /**
     * Int.MAX_VALUE is Channel.UNLIMITED, so send never suspends and intents queue up while an
     * earlier request is still running.
     */
    val intent = Channel<LetterDetailsIntent>(Int.MAX_VALUE)

    init {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; receiveAsFlow
        // hands each intent to this collector exactly once.
        viewModelScope.launch {
            intent.receiveAsFlow().collect {
                // Each branch suspends until its request has finished and its final state is set,
                // and only then is the next queued intent received.
                when (it) {
                    is LetterDetailsIntent.GetAppBargainCollectionLetterDetail -> {
                        getAppBargainCollectionLetterDetail(it.letterId)
                    }
                    is LetterDetailsIntent.GetAppBargainCollectionLetterDocumentUrl -> {
                        getAppBargainCollectionLetterDocumentUrl(it.letterId)
                    }
                    is LetterDetailsIntent.GetAppBargainCollectionLetterDocumentDownloadUrl -> {
                        getAppBargainCollectionLetterDocumentDownloadUrl(it.letterId)
                    }
                    is LetterDetailsIntent.AppDeleteBargainCollectionLetter -> {
                        appDeleteBargainCollectionLetter(it.letterId)
                    }
                }

            }
        }
    }

    private suspend fun getAppBargainCollectionLetterDetail(letterId: String) {
        // Loading is set on the caller's dispatcher before the request starts, so the UI can show
        // progress while the IO call runs.
        _state.value = LetterDetailsState.Loading

        try {
            val response = withContext(Dispatchers.IO){
                // Adapts the callback API to a suspend call: onResponse resumes with the whole
                // HttpResponse, and onFailure resumes by throwing the IOException at this point,
                // where the catch below handles it.
                suspendCancellableCoroutine<HttpResponse<GetAppBargainCollectionLetterDetail>> {
                    mMVIApi.getAppBargainCollectionLetterDetail(letterId, GetAppBargainCollectionLetterDetail::class.java, object :
                        OkHttpCallback<GetAppBargainCollectionLetterDetail> {
                        override fun onResponse(response: HttpResponse<GetAppBargainCollectionLetterDetail>) {
                            // The empty lambda is the onCancellation handler; it does no cleanup
                            // when the coroutine was already cancelled.
                            it.resume(response){}
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            it.resumeWithException(e)
                        }

                    })
                }
            }
            // There are three outcomes. HTTP 200 with a parsed body gives success carrying the
            // entity. HTTP 200 with no body gives the message-less detail error. Any other status
            // gives Error with the server message or the fallback string.
            if (response.response.code() == 200) {
                if (response.result != null) {
                    _state.value = LetterDetailsState.GetAppBargainCollectionLetterDetailSuccess(response.result)
                } else {
                    _state.value = LetterDetailsState.GetAppBargainCollectionLetterDetailError
                }
            } else {
                // If the body did not parse, result is null and the elvis falls back to the
                // generic network-error string resource.
                val errorMessage = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = LetterDetailsState.Error(errorMessage)
            }

        } catch (e: Exception) {
            // Any exception from the request or from reading the response ends as the same generic
            // network-error state.
            e.printStackTrace()
            val errorMessage =
                ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = LetterDetailsState.Error(errorMessage)
        }
    }

    private suspend fun getAppBargainCollectionLetterDocumentUrl(letterId: String) {
        _state.value = LetterDetailsState.Loading

        try {
            val response = withContext(Dispatchers.IO){
                suspendCancellableCoroutine<HttpResponse<AppBargainCollectionLetterDocumentUrl>> {
                    mMVIApi.getAppBargainCollectionLetterDocumentUrl(letterId, AppBargainCollectionLetterDocumentUrl::class.java, object :
                        OkHttpCallback<AppBargainCollectionLetterDocumentUrl> {
                        override fun onResponse(response: HttpResponse<AppBargainCollectionLetterDocumentUrl>) {
                            it.resume(response){}
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            it.resumeWithException(e)
                        }

                    })
                }
            }
            if (response.response.code() == 200) {
                if (response.result != null) {
                    // Only the url field is passed on, so observers get the link rather than the
                    // whole entity.
                    val url = response.result.url
                    _state.value = LetterDetailsState.GetAppBargainCollectionLetterDocumentUrlSuccess(url)
                } else {
                    // In this branch result is null, so the elvis always yields the fallback
                    // network-error string.
                    val errorMessage = response.result?.message
                        ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    _state.value = LetterDetailsState.Error(errorMessage)
                }
            } else {
                val errorMessage = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = LetterDetailsState.Error(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage =
                ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = LetterDetailsState.Error(errorMessage)
        }
    }

    private suspend fun getAppBargainCollectionLetterDocumentDownloadUrl(letterId: String) {
        _state.value = LetterDetailsState.Loading

        try {
            val response = withContext(Dispatchers.IO){
                suspendCancellableCoroutine<HttpResponse<AppBargainCollectionLetterDocumentDownloadUrl>> {
                    // Follows the same pattern as the document URL request, but for the download
                    // URL and its own success state.
                    mMVIApi.getAppBargainCollectionLetterDocumentDownloadUrl(letterId,
                        AppBargainCollectionLetterDocumentDownloadUrl::class.java,
                        object :OkHttpCallback<AppBargainCollectionLetterDocumentDownloadUrl>{
                            override fun onResponse(response: HttpResponse<AppBargainCollectionLetterDocumentDownloadUrl>) {
                                it.resume(response){}
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                it.resumeWithException(e)
                            }

                        }
                    )
                }
            }
            if (response.response.code() == 200) {
                if (response.result != null) {
                    // On success the state carries only the url string from the parsed body.
                    val url = response.result.url
                    _state.value = LetterDetailsState.GetAppBargainCollectionLetterDocumentDownloadUrlSuccess(url)
                } else {
                    // In this branch result is null, so the message is always the fallback string.
                    val errorMessage = response.result?.message
                        ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    _state.value = LetterDetailsState.Error(errorMessage)
                }
            } else {
                val errorMessage = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = LetterDetailsState.Error(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage =
                ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = LetterDetailsState.Error(errorMessage)
        }
    }

    private suspend fun appDeleteBargainCollectionLetter(letterId: String) {
        _state.value = LetterDetailsState.Loading

        try {
            // Unlike the other calls, deletion sends a request object rather than the bare id, so
            // letterId is copied into its letter_id field.
            val deleteBargainCollectionLetter = DeleteBargainCollectionLetter()
            deleteBargainCollectionLetter.letter_id = letterId

            val response = withContext(Dispatchers.IO){
                // The response body is parsed as BaseEntity, which is read below only for its code
                // and message.
                suspendCancellableCoroutine<HttpResponse<BaseEntity>> {
                    mMVIApi.appDeleteBargainCollectionLetter(deleteBargainCollectionLetter, BaseEntity::class.java,
                        object :OkHttpCallback<BaseEntity>{
                            override fun onResponse(response: HttpResponse<BaseEntity>) {
                                it.resume(response){}
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                it.resumeWithException(e)
                            }
                        })
                }
            }
            // Success needs both HTTP 200 and a body code of 1000. For example, HTTP 200 with any
            // other code goes to Error with the server's message.
            if (response.response.code() == 200 && response.result.code == 1000) {
                // A success state with no payload; observers react to the deletion only through
                // this state.
                _state.value = LetterDetailsState.AppDeleteBargainCollectionLetterSuccess
            } else {
                // Used both for a non-200 status and for a 200 whose body code is not 1000, with
                // the string resource used when no message is present.
                val errorMessage = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = LetterDetailsState.Error(errorMessage)
            }
        } catch (e: Exception) {
            // Network failures from onFailure land here and produce the same generic error as the
            // other three requests.
            e.printStackTrace()
            val errorMessage =
                ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            _state.value = LetterDetailsState.Error(errorMessage)
        }
    }
}
