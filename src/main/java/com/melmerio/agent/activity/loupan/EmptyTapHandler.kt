/*
 * Taps are handled by detectTapGestures with an empty onTap, so the element takes taps without
 * changing any state.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 空的点击处理
 */
internal object EmptyTapHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
        })
    }
}
