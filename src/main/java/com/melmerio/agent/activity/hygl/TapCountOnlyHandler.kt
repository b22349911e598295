/*
 * Registers a tap detector that only adds one to textClickCount. Unlike TapCountHandler, it has no
 * access to textClickCount1s or textClickCount2s, so their parity is never adjusted here.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapCountOnlyHandler(
    private val textClickCount: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (
            onTap = {
                textClickCount.value = textClickCount.value + 1
            }
        )
    }
}
