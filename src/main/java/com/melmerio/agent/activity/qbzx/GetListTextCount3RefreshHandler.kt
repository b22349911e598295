/*
 * On each tap, adds one to the third click-counter state and sets the activity's isrefreshing flag
 * to true, pairing the counter change with a refresh request.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GetListTextCount3RefreshHandler(
    private val activity: QbzxListCpActivity,
    private val textClickCount3sState: MutableState<Int>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The counter is raised before the flag is set, and both changes happen inside the same
        // tap callback.
        detectTapGestures(onTap = {
            textClickCount3sState.value = textClickCount3sState.value + 1
            activity.isrefreshing = true
        })
    }
}
