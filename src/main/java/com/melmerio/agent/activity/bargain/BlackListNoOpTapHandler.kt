/*
 * Detects taps on its element and ignores them, so the tap detector takes those taps but nothing
 * happens.
 */
package com.melmerio.agent.activity.bargain

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object BlackListNoOpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { },
        )
    }
}
