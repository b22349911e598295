/*
 * Turns user intents into screen states for a map of ridgepoles and their doors. One coroutine
 * started in init reads intents from the channel and runs the matching request. Each request sets
 * Loading, waits on the callback-based API bridged into a coroutine, then sets Success or Error.
 * Intents are handled one at a time, so a later request only starts once the earlier one has set
 * its final state.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.IntensiveCultivationMapIntent
import com.melmerio.agent.mvi.model.GetAppRidgepoleByCommunityModel
import com.melmerio.agent.mvi.model.GetRidgepoleDoorsModel
import com.melmerio.agent.mvi.state.IntensiveCultivationMapState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call

class IntensiveCultivationMapViewModel : ViewModel() {
    /**
     * With unlimited capacity, sending an intent never suspends or drops it. Intents queue until
     * the collector reaches them.
     */
    val intent = Channel<IntensiveCultivationMapIntent>(Channel.UNLIMITED)
    /**
     * Starts as Idle. Being a StateFlow, it keeps only the latest state, so a collector that is
     * slow may skip Loading and see only the final result.
     */
    private  val _state = MutableStateFlow<IntensiveCultivationMapState>(IntensiveCultivationMapState.Idle)
    private val mMVIApi=MVIApi(ProjectApp.getApplication())

    val state: StateFlow<IntensiveCultivationMapState> = _state
    init {
        viewModelScope.launch{
           // The collect block suspends inside each handler until its request finishes. A second
           // intent therefore waits in the channel. Collection ends when viewModelScope is
           // cancelled.
           intent.receiveAsFlow().collect() {
                when (it) {
                    is IntensiveCultivationMapIntent.GetAppRidgepoleByCommunity -> {
                        getAppRidgepoleByCommunity(it.id)
                    }
                    is IntensiveCultivationMapIntent.GetRidgepoleDoors -> {
                        getRidgepoleDoors(it.id)
                    }
                }
            }
        }
    }

    private suspend fun getAppRidgepoleByCommunity(id: String){
        _state.value=IntensiveCultivationMapState.Loading
        try {
            val response = withContext(Dispatchers.IO) {
                // Wraps the callback API as a suspension: onResponse resumes with the response,
                // and onFailure rethrows its IOException here so the catch below handles it.
                suspendCancellableCoroutine<HttpResponse<GetAppRidgepoleByCommunityModel>> { continuation ->
                    mMVIApi.getAppRidgepoleByCommunity(id,GetAppRidgepoleByCommunityModel::class.java, object : OkHttpCallback<GetAppRidgepoleByCommunityModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetAppRidgepoleByCommunityModel>) {
                            continuation.resume(httpResponse) {}
                        }
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }
            // Success needs HTTP 200 plus a non-null, non-empty data. For example, a 200 reply
            // with empty data becomes Error, using the server message or, if result is null, the
            // generic network string.
            if (response.response.code()==200 && response.result!=null && response.result.data!=null&& response.result.data.isNotEmpty()) {
                _state.value=IntensiveCultivationMapState.GetAppRidgepoleByCommunitySuccess(response.result)
            } else {
                _state.value=IntensiveCultivationMapState.Error(response.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including the IOException from onFailure, loses its detail for the
            // user and shows the generic network error.
            _state.value=IntensiveCultivationMapState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }

    /**
     * Follows the same Loading, request, then Success or Error sequence as the community request,
     * with the same success rule, but asks for the doors of one ridgepole.
     */
    private suspend fun getRidgepoleDoors(id: String){
        _state.value=IntensiveCultivationMapState.Loading
        try {
            val response = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<GetRidgepoleDoorsModel>> { continuation ->
                    mMVIApi.getRidgepoleDoors(id,GetRidgepoleDoorsModel::class.java, object : OkHttpCallback<GetRidgepoleDoorsModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetRidgepoleDoorsModel>) {
                            continuation.resume(httpResponse) {}
                        }
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }
            if (response.response.code()==200 && response.result!=null && response.result.data!=null&& response.result.data.isNotEmpty()) {
                _state.value=IntensiveCultivationMapState.GetRidgepoleDoorsSuccess(response.result)
            } else {
                _state.value=IntensiveCultivationMapState.Error(response.result?.message ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _state.value=IntensiveCultivationMapState.Error(ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error))
        }
    }
}
