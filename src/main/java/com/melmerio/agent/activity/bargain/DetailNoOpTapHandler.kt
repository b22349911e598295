/*
 * Listens for taps on its element and deliberately does nothing, so the detector takes those taps
 * without any action following.
 */
package com.melmerio.agent.activity.bargain

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object DetailNoOpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { },
        )
    }
}
