/*
 * Counts taps into the shared textClickCount state, adding exactly one per completed tap and
 * touching nothing else, unlike the refresh handler that also flags a reload.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxCountOnlyTapHandler(
    private val textClickCount: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            textClickCount.value = textClickCount.value + 1
        }
    }
}
