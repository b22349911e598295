/*
 * Each tap adds one to textClickCountDelegate, so the value alternates between odd (open) and even
 * (closed), matching the parity check in ListScreenTapCountsHandler.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 处理TextClickCount的点击
 */
internal class TextClickCountHandler(
    private val textClickCountDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCountDelegate.value = textClickCountDelegate.value + 1
        })
    }
}
