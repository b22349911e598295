package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes taps so they do not reach the content below.
internal object HkbDetailTapNoopHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke(): Unit {
        // Without this handler, taps would fall through to the content beneath.
        detectTapGestures(onTap = {})
    }
}
