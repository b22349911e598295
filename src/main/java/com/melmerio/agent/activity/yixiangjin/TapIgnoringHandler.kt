package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes taps so they do not reach the content underneath
internal object TapIgnoringHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The empty onTap still installs a tap detector, so taps end here without action.
        detectTapGestures(
            onTap = { })
    }
}
