/*
 * Each tap adds one to textClickCount0Delegate; ListScreenTapCountsHandler treats an odd value as
 * open, so every tap here toggles that item between open and closed.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 处理TextClickCount0的点击
 */
internal class TextClickCount0Handler(private val textClickCount0Delegate: MutableState<Int>) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount0Delegate.value = textClickCount0Delegate.value + 1
        })
    }
}
