/*
 * Pointer handler whose tap detector has an empty onTap, so taps on the element it is attached to
 * trigger no action.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object NoOpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {})
    }
}
