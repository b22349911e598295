/*
 * Turns a click callback into a pointer-input handler. detectTapGestures suspends while listening
 * and calls onClick once for each recognized tap.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 下拉框的点击手势处理：点击时回调 onClick。
 */
class DropdownTapHandler(
    private val onClick: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onClick() })
    }
}
