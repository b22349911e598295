/*
 * Counts taps by adding one to textClickCount2s each time; as Compose state, the new value makes
 * its readers recompose, and nothing else changes.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClick2sHandler(
    private val textClickCount2s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2s.value++
        })
    }
}
