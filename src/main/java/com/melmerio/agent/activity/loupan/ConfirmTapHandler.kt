/*
 * Turns a confirm callback into a pointer-input handler. detectTapGestures keeps listening while
 * the input is active and calls onConfirm on each tap it recognizes.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * "确定"按钮的点击手势处理：点击时回调 onConfirm。
 *
 * 与 [ResetTapHandler] 结构对称。
 */
class ConfirmTapHandler(
    private val onConfirm: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onConfirm() })
    }
}
