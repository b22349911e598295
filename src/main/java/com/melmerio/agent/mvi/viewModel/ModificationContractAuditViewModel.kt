/*
 * Turns queued user intents for a contract modification audit into network calls and publishes
 * each outcome through one state stream. A coroutine started in init takes intents from an
 * unbounded channel and hands each one to either the image upload handler or the change-info
 * submit handler. Each handler sets Loading, wraps an OkHttp callback in a suspending call on the
 * IO dispatcher, then sets a success or Error state. The collector waits for each handler to
 * finish, so a later intent is handled only after the earlier request completes.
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
import com.melmerio.agent.mvi.intent.ModificationContractAuditIntent
import com.melmerio.agent.mvi.model.LaunchBargainChangeInfo
import com.melmerio.agent.mvi.state.ModificationContractAuditState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.IOException
import kotlin.coroutines.resumeWithException
import okhttp3.Call

class ModificationContractAuditViewModel : ViewModel() {

    //User Intents
    val intent = Channel<ModificationContractAuditIntent>(Channel.UNLIMITED)

    /**
     * Starts at Idle and holds only the latest value, so an observer that collects late sees just
     * the most recent outcome.
     */
    private val _state = MutableStateFlow<ModificationContractAuditState>(ModificationContractAuditState.Idle)
    val state : StateFlow<ModificationContractAuditState> get() = _state

    private val mCommonRequest = CommonRequest(ProjectApp.getApplication())
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    init {
        viewModelScope.launch {
            // receiveAsFlow gives each intent to one collector, and collect suspends inside the
            // handler, so requests run one at a time in the order they were sent.
            intent.receiveAsFlow().collect {
                when (it) {
                    is ModificationContractAuditIntent.UploadBargainImageNoType -> uploadBargainImageNoType(it.urlList)
                    is ModificationContractAuditIntent.AppLaunchBargainChangeInfo -> appLaunchBargainChangeInfo(it.launchBargainChangeInfo)
                }
            }
        }
    }

    private suspend fun uploadBargainImageNoType(urlList: List<String>) {
        _state.value = ModificationContractAuditState.Loading
        try {
            val result = withContext(Dispatchers.IO) {
                // Suspends until the callback calls onResponse or onFailure, which resumes it
                // exactly once with a response or an exception.
                suspendCancellableCoroutine {
                    mCommonRequest.uploadBargainImageNoType(urlList, UploadBargainImageResult::class.java, object :
                        OkHttpCallback<UploadBargainImageResult> {
                        override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>) {
                            // The trailing lambda is the onCancellation handler, which runs if the
                            // coroutine was already cancelled; it is empty, so that response is
                            // dropped.
                            it.resume(httpResponse) {

                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is thrown again where the coroutine is suspended and
                            // reaches the catch below, which maps it to the generic network error.
                            it.resumeWithException(e)
                        }
                    })
                }
            }
            // Success needs HTTP 200 and a non-null, non-empty images list; for example, a 200
            // reply with an empty list still ends in Error.
            if (result.response.code() == 200) {
                val imageUrlList = result.result.images
                if (imageUrlList != null && imageUrlList.isNotEmpty()) {
                    _state.value = ModificationContractAuditState.UploadImageSuccess(imageUrlList)
                } else {
                    _state.value = ModificationContractAuditState.Error("上传图片失败")
                }
            } else {
                _state.value = ModificationContractAuditState.Error("上传图片失败")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown in the try block, including a callback failure, is shown with
            // the same localized network error text.
            val error = ProjectApp.getApplication().resources.getString(
                R.string.alivc_common_network_error
            )
            _state.value = ModificationContractAuditState.Error(error)
        }
    }

    private suspend fun appLaunchBargainChangeInfo(launchBargainChangeInfo: LaunchBargainChangeInfo) {
        _state.value = ModificationContractAuditState.Loading
        try {
            val result = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine {
                    mMVIApi.appLaunchBargainChangeInfo(launchBargainChangeInfo, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                        override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                            it.resume(httpResponse){

                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            it.resumeWithException(e)
                        }
                    })
                }
            }
            // Success also needs the body's own code to be 1000, so an HTTP 200 reply whose body
            // code is 1001 goes to the else branch.
            if (result.response.code() == 200 && result.result != null && result.result.code == 1000) {
                _state.value = ModificationContractAuditState.AppLaunchBargainChangeInfoSuccess
            } else {
                // The server's message is used when the body has one; with a null body or null
                // message, the generic network error string is used.
                val error = result.result?.message ?: ProjectApp.getApplication().resources.getString(
                    R.string.alivc_common_network_error
                )
                _state.value = ModificationContractAuditState.Error(error)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val error = ProjectApp.getApplication().resources.getString(
                R.string.alivc_common_network_error
            )
            _state.value = ModificationContractAuditState.Error(error)
        }
    }

}
