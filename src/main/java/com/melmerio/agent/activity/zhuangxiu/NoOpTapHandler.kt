/*
 * Detects taps on the element it is attached to and ignores every one, so tapping there triggers
 * no action.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object NoOpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { /* Do nothing */ }
        )
    }
}
