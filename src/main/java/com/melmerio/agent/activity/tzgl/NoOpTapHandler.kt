/*
 * Detects taps but does nothing with them, so a pointerInput using this object reacts to no tap;
 * it keeps no state.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoOpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
            }
        )
    }
}
