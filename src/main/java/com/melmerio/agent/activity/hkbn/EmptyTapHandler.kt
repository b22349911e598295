/*
 * Detects taps through the Compose gesture detector and does nothing on a tap, so taps in this
 * area have no effect.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object EmptyTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {},
        )
    }
}
