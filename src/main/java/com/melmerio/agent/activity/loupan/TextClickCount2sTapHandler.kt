/*
 * Increments the caller-owned textClickCount2s state by one on each tap and changes no activity
 * fields, so only composables that read the count react.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClickCount2sTapHandler(
    private val textClickCount2s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2s.value = textClickCount2s.value + 1
        })
    }
}
