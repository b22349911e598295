/*
 * A single shared pointer handler that runs tap detection but ignores every tap, so the element it
 * is attached to does nothing when tapped.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object ZxEditCpActivityGetInfoTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            // Taps are ignored.
        })
    }
}
