/*
 * Runs contract-change requests for a screen: loading a bargain's change-info history, fetching a
 * change-info document URL, and deleting a change info. Intents arrive over a channel and are
 * collected in viewModelScope one at a time, because each handler suspends until its network
 * callback resumes it. Each handler sets a starting state, builds a request object, and wraps the
 * callback-based MVIApi call in a suspending call on the IO dispatcher. It then maps the HTTP
 * status and parsed body to a success state or an Error state. Callers send intents through
 * getIntent and observe state, which as a StateFlow keeps only the latest value.
 */
package com.melmerio.agent.mvi.viewModel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.ModificationContractIntent
import com.melmerio.agent.mvi.model.AppBargainChangeInfoDocumentUrl
import com.melmerio.agent.mvi.model.AppBargainChangeInfoHistory
import com.melmerio.agent.mvi.model.DeleteBargainChangeInfo
import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoDocumentUrlModel
import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoHistoryModel
import com.melmerio.agent.mvi.state.ModificationContractState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call

class ModificationContractViewModel : ViewModel() {

    /**
     * UNLIMITED capacity means sending never suspends for lack of room, so intents queue up while
     * an earlier one is still waiting for its response.
     */
    private val intent: Channel<ModificationContractIntent> = Channel(Channel.UNLIMITED)
    /**
     * Starts as Idle and is only written by the three handlers below.
     */
    private val _state: MutableStateFlow<ModificationContractState> =
        MutableStateFlow(ModificationContractState.Idle)
    /**
     * Built from the application object rather than from any screen.
     */
    private val mMVIApi: MVIApi = MVIApi(ProjectApp.getApplication())

    init {
        // Collection lasts as long as viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            // Each queued intent is received once and handled to completion before the next one is
            // taken, so requests never overlap.
            intent.receiveAsFlow().collect {
                when (it) {
                    is ModificationContractIntent.GetAppBargainChangeInfoHistory -> {
                        getAppBargainChangeInfoHistory(it.bargainId)
                    }

                    is ModificationContractIntent.GetAppBargainChangeInfoDocumentUrl -> {
                        getAppBargainChangeInfoDocumentUrl(it.changeInfoId)
                    }

                    is ModificationContractIntent.AppDeleteBargainChangeInfo -> {
                        appDeleteBargainChangeInfo(it.changeInfoId)
                    }
                }
            }
        }
    }

    /**
     * Hands out the channel itself so the screen can send intents into it.
     */
    fun getIntent(): Channel<ModificationContractIntent> = intent

    /**
     * Read-only view of _state for observers.
     */
    val state: StateFlow<ModificationContractState>
        get() = _state

    /**
     * Unlike the other two handlers, this one resets to Idle rather than Loading before the
     * request.
     */
    private suspend fun getAppBargainChangeInfoHistory(bargainId: String) {
        _state.value = ModificationContractState.Idle

        try {
            val bargainChangeInfoHistory = AppBargainChangeInfoHistory()
            bargainChangeInfoHistory.bargain_id = bargainId
            val httpResponse =
                withContext(Dispatchers.IO) {
                    // Suspends until exactly one of the callbacks below resumes the coroutine,
                    // which turns the callback API into a plain return value or a thrown
                    // exception.
                    suspendCancellableCoroutine<HttpResponse<GetAppBargainChangeInfoHistoryModel>> { continuation ->
                        mMVIApi.getAppBargainChangeInfoHistory(
                            bargainChangeInfoHistory,
                            GetAppBargainChangeInfoHistoryModel::class.java,
                            object : OkHttpCallback<GetAppBargainChangeInfoHistoryModel> {
                                override fun onResponse(httpResponse: HttpResponse<GetAppBargainChangeInfoHistoryModel>) {
                                    // The empty lambda is the onCancellation handler, so nothing
                                    // extra happens if the coroutine was cancelled meanwhile.
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    // Rethrows the IOException at the suspension point, where the
                                    // catch block below turns it into a generic error state.
                                    continuation.resumeWithException(e)
                                }
                            },
                        )
                    }
                }

            // Success needs both HTTP 200 and a parsed body. For example, 200 with an empty data
            // list gives GetAppBargainChangeInfoError, while a 500 response gives Error.
            if (httpResponse.response.code() == 200 && null != httpResponse.result) {
                if (httpResponse.result.data == null || httpResponse.result.data.isEmpty()) {
                    _state.value = ModificationContractState.GetAppBargainChangeInfoError
                } else {
                    _state.value =
                        ModificationContractState.GetAppBargainChangeInfoHistory(httpResponse.result)
                }
            } else {
                // Prefers the server's message and falls back to the localized network-error
                // string when the body or its message is null.
                _state.value = ModificationContractState.Error(
                    httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                )
            }
        } catch (e: Exception) {
            // Any exception from the request or the mapping, including a callback failure, ends in
            // the same generic network-error state.
            e.printStackTrace()
            _state.value =
                ModificationContractState.Error(
                    ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                )
        }
    }

    /**
     * Loading lets the screen show progress while the URL is fetched.
     */
    private suspend fun getAppBargainChangeInfoDocumentUrl(changeInfoId: String) {
        _state.value = ModificationContractState.Loading

        try {
            val appBargainChangeInfoDocumentUrl = AppBargainChangeInfoDocumentUrl()
            appBargainChangeInfoDocumentUrl.change_info_id = changeInfoId
            val httpResponse =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine<HttpResponse<GetAppBargainChangeInfoDocumentUrlModel>> { continuation ->
                        mMVIApi.getAppBargainChangeInfoDocumentUrl(
                            appBargainChangeInfoDocumentUrl,
                            GetAppBargainChangeInfoDocumentUrlModel::class.java,
                            object : OkHttpCallback<GetAppBargainChangeInfoDocumentUrlModel> {
                                override fun onResponse(httpResponse: HttpResponse<GetAppBargainChangeInfoDocumentUrlModel>) {
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    continuation.resumeWithException(e)
                                }
                            },
                        )
                    }
                }

            if (httpResponse.response.code() == 200 && null != httpResponse.result) {
                // TextUtils.isEmpty is true for both null and "", so a 200 response without a
                // usable URL is reported as Error instead of success.
                if (TextUtils.isEmpty(httpResponse.result.url)) {
                    _state.value =
                        ModificationContractState.Error(
                            httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                        )
                } else {
                    // Only a non-empty URL reaches the success state, which carries the URL
                    // string.
                    _state.value =
                        ModificationContractState.GetAppBargainChangeInfoDocumentUrlSuccess(
                            httpResponse.result.url
                        )
                }
            } else {
                _state.value =
                    ModificationContractState.Error(
                        httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    )
            }
        } catch (e: Exception) {
            // Transport failures and unexpected exceptions share one fallback message, so they
            // look the same to the screen.
            e.printStackTrace()
            _state.value =
                ModificationContractState.Error(
                    ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                )
        }
    }

    /**
     * Sends the delete request for the given change info id; the response body is read only as a
     * BaseEntity.
     */
    private suspend fun appDeleteBargainChangeInfo(changeInfoId: String) {
        _state.value = ModificationContractState.Loading

        try {
            val deleteBargainChangeInfo = DeleteBargainChangeInfo()
            deleteBargainChangeInfo.change_info_id = changeInfoId
            val httpResponse =
                withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine<HttpResponse<BaseEntity>> { continuation ->
                        mMVIApi.appDeleteBargainChangeInfo(
                            deleteBargainChangeInfo,
                            BaseEntity::class.java,
                            object : OkHttpCallback<BaseEntity> {
                                override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                                    continuation.resume(httpResponse) {}
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    continuation.resumeWithException(e)
                                }
                            },
                        )
                    }
                }

            if (httpResponse.response.code() == 200 && null != httpResponse.result) {
                // HTTP 200 alone is not enough here, because the body's own code must equal 1000.
                // For example, a 200 response whose body code is 1001 becomes Error with the
                // body's message.
                if (httpResponse.result.code != 1000) {
                    _state.value =
                        ModificationContractState.Error(
                            httpResponse.result?.message
                                ?: ProjectApp.getApplication().resources.getString(
                                    R.string.alivc_common_network_error
                                )
                        )
                } else {
                    // The success state carries no data, so the screen has to reload the history
                    // itself if it wants fresh contents.
                    _state.value = ModificationContractState.AppDeleteBargainChangeInfoSuccess
                }
            } else {
                _state.value =
                    ModificationContractState.Error(
                        httpResponse.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                    )
            }
        } catch (e: Exception) {
            // As in the other handlers, the cause is only printed, and the state shows the generic
            // network-error text.
            e.printStackTrace()
            _state.value =
                ModificationContractState.Error(
                    ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
                )
        }
    }
}
