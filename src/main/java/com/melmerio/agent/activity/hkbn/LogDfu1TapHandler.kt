/*
 * Handles taps only by logging a fixed info message under the "devtag" tag through LogUtil. It
 * touches no other state.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.utils.LogUtil

internal object LogDfu1TapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                LogUtil.i("devtag", "dfdfdfu1")
            },
        )
    }
}
