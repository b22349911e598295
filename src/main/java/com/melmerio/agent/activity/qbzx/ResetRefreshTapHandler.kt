/*
 * On tap, adds 1 to a shared Compose counter, which notifies every reader of that state, and sets
 * the activity's isrefreshing flag to true.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ResetRefreshTapHandler(
    private val activity: QbzxListCpActivity,
    private val state: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                state.value = state.value + 1
                activity.isrefreshing = true
            }
        )
    }
}
