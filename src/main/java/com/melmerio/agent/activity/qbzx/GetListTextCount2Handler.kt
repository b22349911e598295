/*
 * On each tap, adds one to a shared click-counter state and sets the activity's isrefreshing flag
 * to true, so a tap both changes the counter and marks a refresh.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GetListTextCount2Handler(
    private val activity: QbzxListCpActivity,
    private val textClickCount2sState: MutableState<Int>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2sState.value = textClickCount2sState.value + 1
            activity.isrefreshing = true
        })
    }
}
