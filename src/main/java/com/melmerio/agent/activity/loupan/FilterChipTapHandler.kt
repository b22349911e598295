/*
 * Turns a chip click callback into a pointer-input handler. detectTapGestures keeps listening
 * while the pointer input is active and calls onClick on each tap.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 筛选 Chip 的点击手势处理：点击时回调 onClick。
 *
 * 与 [DropdownTapHandler] 结构对称。
 */
class FilterChipTapHandler(
    private val onClick: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onClick() })
    }
}
