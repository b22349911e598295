/*
 * Counts taps by adding 1 to the shared Compose state on each one. Past Int.MAX_VALUE the count
 * wraps to Int.MIN_VALUE.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClickCount1sTapHandler(private val state: MutableState<Int>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                state.value = state.value + 1
            }
        )
    }
}
