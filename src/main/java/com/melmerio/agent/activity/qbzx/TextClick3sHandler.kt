/*
 * A tap increments textClickCount3s and evens out the three other shared counters: any of them
 * holding an odd value is moved up by one, and even ones stay as they are.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TextClick3sHandler(
    private val textClickCount3s: MutableState<Int>,
    private val textClickCount: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>,
    private val textClickCount2s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Example: the other counters at 0, 9 and 3 become 0, 10 and 4, so only textClickCount3s
        // may remain odd.
        detectTapGestures(onTap = {
            textClickCount3s.value = textClickCount3s.value + 1
            if (textClickCount.value % 2 != 0) textClickCount.value = textClickCount.value + 1
            if (textClickCount1s.value % 2 != 0) textClickCount1s.value = textClickCount1s.value + 1
            if (textClickCount2s.value % 2 != 0) textClickCount2s.value = textClickCount2s.value + 1
        })
    }
}
