/*
 * Turns a reset callback into a pointer-input handler. detectTapGestures suspends while listening
 * and calls onReset on each recognized tap.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * "重置"按钮的点击手势处理：点击时回调 onReset。
 */
class ResetTapHandler(
    private val onReset: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onReset() })
    }
}
