/*
 * Adds one to the shared textClickCount1s state on every completed tap; being a MutableState,
 * composables that read it recompose after each change.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxCount1sTapHandler(
    private val textClickCount1s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            textClickCount1s.value = textClickCount1s.value + 1
        }
    }
}
