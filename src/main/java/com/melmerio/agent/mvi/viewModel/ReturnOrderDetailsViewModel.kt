/*
 * Turns user actions on a return order's details screen into network requests and publishes each
 * outcome as a screen state. The screen sends intents into an unbounded channel, and a single
 * collector started at construction routes each one to a request method. Each method first sets
 * Loading, then suspends while the callback-based API call runs on the IO dispatcher. It ends by
 * setting either a success state or an Error carrying a message. The screen observes only the
 * read-only state flow, so every state change goes through the private mutable flow.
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
import com.melmerio.agent.mvi.intent.ReturnOrderDetailsIntent
import com.melmerio.agent.mvi.model.AppBargainBack
import com.melmerio.agent.mvi.model.AppBargainBackDetail
import com.melmerio.agent.mvi.model.AppBargainBackDocumentUrl
import com.melmerio.agent.mvi.model.DeleteAppBargainBack
import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel
import com.melmerio.agent.mvi.model.GetAppBargainBackDocumentUrlModel
import com.melmerio.agent.mvi.state.ReturnOrderDetailsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call
import java.io.IOException
import kotlin.coroutines.resumeWithException

class ReturnOrderDetailsViewModel : ViewModel() {
    /**
     * With an unlimited buffer, sending from the screen never suspends, and intents queue here
     * until the collector in init takes them.
     */
    val intent = Channel<ReturnOrderDetailsIntent>(Channel.UNLIMITED)

    /**
     * Starts at Idle so observers get a value before any intent arrives; only the request methods
     * below write to it.
     */
    private val _state = MutableStateFlow<ReturnOrderDetailsState>(ReturnOrderDetailsState.Idle)
    val state: StateFlow<ReturnOrderDetailsState>
        get() = _state
    /**
     * A single API client is built once from the application context and shared by all four
     * requests.
     */
    private val mMVIApi: MVIApi = MVIApi(ProjectApp.getApplication())

    init {
        // The collector runs in viewModelScope, so it stops when the view model is cleared. Each
        // branch awaits a suspend function inside collect, so intents are handled one after
        // another: a queued intent starts only after the previous request has set its final state.
        viewModelScope.launch {
            intent.receiveAsFlow().collect {
                when (it) {
                    is ReturnOrderDetailsIntent.GetAppBargainBackDetail -> {
                        getAppBargainBackDetail(it.backId)
                    }

                    is ReturnOrderDetailsIntent.GetAppBargainBackDocumentUrl -> {
                        getAppBargainBackDocumentUrl(it.backId)
                    }

                    is ReturnOrderDetailsIntent.LaunchAppBargainBack -> {
                        launchAppBargainBack(it.backId)
                    }

                    is ReturnOrderDetailsIntent.DeleteAppBargainBack -> {
                        deleteAppBargainBack(it.backId)
                    }
                }
            }
        }
    }

    /**
     * Fetches the detail for one return order. It succeeds only when the HTTP status is 200 and a
     * body was parsed.
     */
    private suspend fun getAppBargainBackDetail(backId: String) {
        // Loading is published before the request, so the screen can show progress until a success
        // or Error state replaces it.
        _state.value = ReturnOrderDetailsState.Loading
        try {
            val appBargainBackDetail = AppBargainBackDetail()
            appBargainBackDetail.back_id = backId
            // suspendCancellableCoroutine turns the callback API into a suspending call. The
            // coroutine waits here until one of the two callbacks resumes it.
            val it = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<GetAppBargainBackDetailModel>> { cont ->
                    mMVIApi.getAppBargainBackDetail(appBargainBackDetail, GetAppBargainBackDetailModel::class.java, object : OkHttpCallback<GetAppBargainBackDetailModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetAppBargainBackDetailModel>) {
                            // Resumes with the whole response, status and parsed body together.
                            // The second argument is the cancellation handler, which does nothing
                            // here.
                            cont.resume(httpResponse, {})
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            // Resuming with the exception rethrows the IOException at the
                            // suspension point above, so it ends up in the catch block below.
                            cont.resumeWithException(e)
                        }
                    })
                }
            }
            // Copying the body into a local lets the null check on the next line smart-cast it for
            // the success state.
            val result = it.result
            // For example, a 500 status, or a 200 with no parsed body, takes the else branch.
            if (it.response.code() == 200 && result != null) {
                _state.value = ReturnOrderDetailsState.GetAppBargainBackDetailSuccess(result)
            } else {
                // The server's own message is preferred. The generic network-error string is used
                // only when there is no body or it carries no message.
                val message = it.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = ReturnOrderDetailsState.Error(message)
            }
        } catch (e: Exception) {
            // Every exception, including transport failures raised through onFailure, is reduced
            // to the same generic network-error state.
            e.printStackTrace()
            _state.value = ReturnOrderDetailsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * Asks for the document link of a return order. Only the url field of the body reaches the
     * success state.
     */
    private suspend fun getAppBargainBackDocumentUrl(backId: String) {
        _state.value = ReturnOrderDetailsState.Loading
        try {
            val appBargainBackDocumentUrl = AppBargainBackDocumentUrl()
            appBargainBackDocumentUrl.back_id = backId
            // Bridges the callback in the same way as the detail request.
            val it = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<GetAppBargainBackDocumentUrlModel>> { cont ->
                    mMVIApi.getAppBargainBackDocumentUrl(appBargainBackDocumentUrl, GetAppBargainBackDocumentUrlModel::class.java, object : OkHttpCallback<GetAppBargainBackDocumentUrlModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetAppBargainBackDocumentUrlModel>) {
                            cont.resume(httpResponse, {})
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            cont.resumeWithException(e)
                        }
                    })
                }
            }
            // The success rule is the same as for the detail request: status 200 plus a parsed
            // body.
            if (it.response.code() == 200 && it.result != null) {
                val url = it.result.url
                _state.value = ReturnOrderDetailsState.GetAppBargainBackDocumentUrlSuccess(url)
            } else {
                val message = it.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = ReturnOrderDetailsState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value = ReturnOrderDetailsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * Submits the return order. Unlike the two fetches, success also depends on a business code
     * inside the body.
     */
    private suspend fun launchAppBargainBack(backId: String) {
        _state.value = ReturnOrderDetailsState.Loading
        try {
            val appBargainBack = AppBargainBack()
            appBargainBack.back_id = backId
            val it = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<BaseEntity>> { cont ->
                    mMVIApi.launchAppBargainBack(appBargainBack, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                        override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                            cont.resume(httpResponse, {})
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            cont.resumeWithException(e)
                        }
                    })
                }
            }
            // Both checks must pass. A 200 with code 1000 gives LaunchAppBargainBackSuccess, while
            // a 200 with any other code gives Error carrying the body's message.
            if (it.response.code() == 200 && it.result.code == 1000) {
                _state.value = ReturnOrderDetailsState.LaunchAppBargainBackSuccess
            } else {
                val message = it.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = ReturnOrderDetailsState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value = ReturnOrderDetailsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * Deletes the return order, using the same request pattern and success rule as the launch
     * call.
     */
    private suspend fun deleteAppBargainBack(backId: String) {
        _state.value = ReturnOrderDetailsState.Loading
        try {
            val deleteAppBargainBack = DeleteAppBargainBack()
            deleteAppBargainBack.back_id = backId
            val it = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<BaseEntity>> { cont ->
                    mMVIApi.deleteAppBargainBack(deleteAppBargainBack, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                        override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                            cont.resume(httpResponse, {})
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            cont.resumeWithException(e)
                        }
                    })
                }
            }
            // As with launch, HTTP 200 alone is not enough: the body code must equal 1000 before
            // DeleteAppBargainBackSuccess is published.
            if (it.response.code() == 200 && it.result.code == 1000) {
                _state.value = ReturnOrderDetailsState.DeleteAppBargainBackSuccess
            } else {
                val message = it.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                _state.value = ReturnOrderDetailsState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value = ReturnOrderDetailsState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
