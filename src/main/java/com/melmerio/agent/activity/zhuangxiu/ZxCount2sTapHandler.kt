/*
 * Each completed tap raises the shared textClickCount2s state by one, so any composable reading
 * that MutableState recomposes with the new count.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxCount2sTapHandler(
    private val textClickCount2s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            textClickCount2s.value = textClickCount2s.value + 1
        }
    }
}
