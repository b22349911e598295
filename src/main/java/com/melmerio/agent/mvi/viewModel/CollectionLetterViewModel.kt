/*
 * Loads a bargain's collection letter history for a screen in MVI style. Intents sent into an
 * unlimited channel are read by a coroutine started in init and passed to a suspend loader. The
 * loader reports its outcome through a StateFlow. It first sets Loading, then turns the
 * callback-based API call into a coroutine. Finally it maps the HTTP code and body to a success,
 * empty-result, business-error or network-error state.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.CollectionLetterIntent
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterHistoryList
import com.melmerio.agent.mvi.state.CollectionLetterState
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

class CollectionLetterViewModel : ViewModel() {

    /**
     * Callers send intents here, and the unlimited capacity means a send is never held back by a
     * full buffer.
     */
    val intent = Channel<CollectionLetterIntent>(Channel.UNLIMITED)
    val state: StateFlow<CollectionLetterState>
        get() = _state

    /**
     * Starts as Idle and is written only inside this class, while observers see the read-only
     * state view.
     */
    private val _state = MutableStateFlow<CollectionLetterState>(CollectionLetterState.Idle)
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // Intents are handled one at a time: a second request waits in the channel until the
            // current load has finished and set its final state.
            intent.receiveAsFlow().collect {
                when(it) {
                    is CollectionLetterIntent.GetAppBargainCollectionLetterHistory -> getAppBargainCollectionLetterHistory(it.bargainId)
                }
            }
        }
    }

    private suspend fun getAppBargainCollectionLetterHistory(bargainId: String) {
        _state.value = CollectionLetterState.Loading
        try {
            val responseData =
                withContext(Dispatchers.IO) {
                    // Suspends until one of the two callbacks resumes the continuation, so the
                    // response can be returned as a plain value.
                    suspendCancellableCoroutine<HttpResponse<GetAppBargainCollectionLetterHistoryList>> { cancellableContinuation ->
                        mMVIApi.getAppBargainCollectionLetterHistory(
                            bargainId,
                            GetAppBargainCollectionLetterHistoryList::class.java,
                            object : OkHttpCallback<GetAppBargainCollectionLetterHistoryList> {
                                override fun onResponse(httpResponse: HttpResponse<GetAppBargainCollectionLetterHistoryList>) {
                                    // The empty handler means a result that arrives after
                                    // cancellation is dropped without any cleanup.
                                    cancellableContinuation.resume(httpResponse) { }
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    // The IOException is rethrown where the call suspended and
                                    // ends in the catch block below.
                                    cancellableContinuation.resumeWithException(e)
                                }
                            }
                        )
                    }
                }
            // Only exactly 200 counts as success, so any other code, such as 201, takes the
            // business-error branch.
            if (responseData.response.code() == 200) {
                // A 200 reply whose data list is null or empty sets the separate history error
                // state, not the success state.
                if (responseData.result.data != null && responseData.result.data!!.isNotEmpty()) {
                    _state.value = CollectionLetterState.GetAppBargainCollectionLetterHistorySuccess(responseData.result)
                } else {
                    // 流程异常
                    _state.value = CollectionLetterState.GetAppBargainCollectionLetterHistoryError
                }
            } else {
                // 业务异常
                _state.value = CollectionLetterState.Error(
                    if (responseData.result?.message == null) ProjectApp.getApplication().resources.getString(
                        R.string.alivc_common_network_error) else responseData.result!!.message)
            }
        } catch (e: Exception) {
            // Any exception, including a network failure from onFailure, sets Error with the
            // generic network message.
            e.printStackTrace()
            // 网络异常
            _state.value = CollectionLetterState.Error( ProjectApp.getApplication().resources.getString(
                R.string.alivc_common_network_error)
            )
        }
    }
}
