/*
 * Sets up the MVI parts for GuestLeadIntent: an unbounded intent channel, a StateFlow that starts
 * at Idle, and an MVIApi client. Nothing here collects the channel or changes the state, so
 * intents sent to it are never handled and the state stays Idle.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.GuestLeadIntent
import com.melmerio.agent.mvi.state.GuestLeadState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GuestLeadViewModel : ViewModel() {
    /**
     *
     * 1、MVI:user intent 受控 state resolve
     * 2、我只处理intent,然后对应的处理后，修改state
     * 3、view依赖这个state,当有修改的时候调用对应的接口重新设计
     *
     */
    val intent: Channel<GuestLeadIntent> = Channel(Channel.UNLIMITED)
    /**
     * Read-only view of _state, which only this class can change.
     */
    val state: StateFlow<GuestLeadState> get() = _state
    private val _state: MutableStateFlow<GuestLeadState> = MutableStateFlow(GuestLeadState.Idle)

    /**
     * 网络请求接口
     */
    private val mMVIApi: MVIApi =
        MVIApi(ProjectApp.getApplication())

}
