/*
 * Compose pointer handler that detects taps with an empty onTap, so taps are taken here and do
 * nothing.
 */
package com.melmerio.agent.activity.ptwt

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 点击手势处理器（消费点击，不做处理）
 */
private object PtwtLogListCpTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { }
        )
    }
}
