/*
 * Pointer input handler that closes the detail activity on a tap.
 */
package com.melmerio.agent.activity.contact

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapToFinishHandler(private val activity: AgentDetailCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A tap anywhere in the modified area finishes the activity.
        detectTapGestures {
            activity.finish()
        }
    }
}
