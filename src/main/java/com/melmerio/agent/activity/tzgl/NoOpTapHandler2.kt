/*
 * Does the same empty tap detection as NoOpTapHandler in a separate object, so each tap is
 * detected and then dropped.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoOpTapHandler2 : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
            }
        )
    }
}
